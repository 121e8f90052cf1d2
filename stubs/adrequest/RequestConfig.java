package adrequest;

public class RequestConfig {}
