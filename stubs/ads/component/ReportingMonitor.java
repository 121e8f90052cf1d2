package ads.component;

public class ReportingMonitor {}
