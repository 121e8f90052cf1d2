package ads.component;

public class RequestContextProvider extends StubProvider {
    public RequestContextProvider(Object... args) {}
}
