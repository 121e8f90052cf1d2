package ads.component;

public class RequestFactory extends StubProvider {
    public RequestFactory(Object... args) {}
}
