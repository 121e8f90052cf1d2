package ads.component;

public class ReportingConfigFactory extends StubProvider {
    public ReportingConfigFactory(Object... args) {}
}
