package ads.component;

public class SignalFactory extends StubProvider {
    public SignalFactory(Object... args) {}
}
