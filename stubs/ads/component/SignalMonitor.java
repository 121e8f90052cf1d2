package ads.component;

public class SignalMonitor {}
