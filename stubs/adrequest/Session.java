package adrequest;

public class Session {}
