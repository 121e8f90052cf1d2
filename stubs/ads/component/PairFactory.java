package ads.component;

public class PairFactory extends StubProvider {
    public PairFactory(Object... args) {}
}
