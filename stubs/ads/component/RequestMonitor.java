package ads.component;

public class RequestMonitor {}
