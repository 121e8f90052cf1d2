package ads.component;

public class NetworkLoaderFactory extends StubProvider {
    public NetworkLoaderFactory(Object... args) {}
}
