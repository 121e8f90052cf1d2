package adrequest;

import ads.component.StubProvider;

public class ConfigTypeProvider extends StubProvider {
    public ConfigTypeProvider(Object... args) {}
}
