package ads.component;

public class SignalSource extends StubProvider {
    public SignalSource(Object... args) {}
}
