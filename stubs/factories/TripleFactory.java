package factories;

import ads.component.StubProvider;

public class TripleFactory extends StubProvider {
    public TripleFactory(Object... args) {}
}
