package ads.component;

public class BundleProvider extends StubProvider {
    public BundleProvider(Object... args) {}
}
