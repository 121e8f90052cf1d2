package ads.component;

public class ReportingConfig {}
