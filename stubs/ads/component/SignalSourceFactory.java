package ads.component;

public class SignalSourceFactory extends StubProvider {
    public SignalSourceFactory(Object... args) {}
}
