package ads.component;

public class RequestIdFactory extends StubProvider {
    public RequestIdFactory(Object... args) {}
}
