package ads.component;

public class RequestEmitterFactory extends StubProvider {
    public RequestEmitterFactory(Object... args) {}
}
