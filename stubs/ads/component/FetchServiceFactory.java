package ads.component;

public class FetchServiceFactory extends StubProvider {
    public FetchServiceFactory(Object... args) {}
}
