package ads.component;

public class ManifestFactory extends StubProvider {
    public ManifestFactory(Object... args) {}
}
