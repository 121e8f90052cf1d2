package ads.component;

public class RequestBuilderFactory extends StubProvider {
    public RequestBuilderFactory(Object... args) {}
}
