package ads.component;

public class CacheFactory extends StubProvider {
    public CacheFactory(Object... args) {}
}
