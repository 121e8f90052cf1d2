package ads.component;

public class TripleFactory extends StubProvider {
    public TripleFactory(Object... args) {}
}
