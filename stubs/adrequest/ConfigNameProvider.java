package adrequest;

import ads.component.StubProvider;

public class ConfigNameProvider extends StubProvider {
    public ConfigNameProvider(Object... args) {}
}
