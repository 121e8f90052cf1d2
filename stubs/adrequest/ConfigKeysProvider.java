package adrequest;

import ads.component.StubProvider;

public class ConfigKeysProvider extends StubProvider {
    public ConfigKeysProvider(Object... args) {}
}
