package ads.component;

public class SignalRetrieverFactory extends StubProvider {
    public SignalRetrieverFactory(Object... args) {}
}
