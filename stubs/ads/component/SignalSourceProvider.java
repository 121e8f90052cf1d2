package ads.component;

public class SignalSourceProvider extends StubProvider {
    public SignalSourceProvider(Object... args) {}
}
