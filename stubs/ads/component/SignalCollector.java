package ads.component;

public class SignalCollector<T> extends StubProvider<T> {
    public SignalCollector(Object... args) {}
}
