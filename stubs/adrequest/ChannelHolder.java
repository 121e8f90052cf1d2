package adrequest;

public class ChannelHolder {}
