package adrequest;

import ads.component.StubProvider;

public class SwitchingFactory extends StubProvider {
    public SwitchingFactory(Object... args) {}
}
