package ads.component;

public class SignalListenerFactory extends StubProvider {
    public SignalListenerFactory(Object... args) {}
}
