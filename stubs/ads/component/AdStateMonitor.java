package ads.component;

public class AdStateMonitor {}
