package ads.component;

public class AdConfigurationFactory extends StubProvider {
    public AdConfigurationFactory(Object... args) {}
}
