package ads.component;

public class HandlerNameProvider extends StubProvider {
    public HandlerNameProvider(Object... args) {}
}
