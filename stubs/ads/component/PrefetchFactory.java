package ads.component;

public class PrefetchFactory extends StubProvider {
    public PrefetchFactory(Object... args) {}
}
