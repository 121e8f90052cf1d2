package factories;

import ads.component.StubProvider;

public class ThreeArgumentFactory extends StubProvider {
    public ThreeArgumentFactory(Object... args) {}
}
