package ads.component;

public class HandlerFactory extends StubProvider {
    public HandlerFactory(Object... args) {}
}
