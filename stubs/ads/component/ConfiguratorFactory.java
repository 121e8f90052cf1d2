package ads.component;

public class ConfiguratorFactory extends StubProvider {
    public ConfiguratorFactory(Object... args) {}
}
