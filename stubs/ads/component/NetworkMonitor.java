package ads.component;

public class NetworkMonitor {}
