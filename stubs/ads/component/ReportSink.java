package ads.component;

public class ReportSink {}
