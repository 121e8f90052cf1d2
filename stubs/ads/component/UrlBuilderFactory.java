package ads.component;

public class UrlBuilderFactory extends StubProvider {
    public UrlBuilderFactory(Object... args) {}
}
