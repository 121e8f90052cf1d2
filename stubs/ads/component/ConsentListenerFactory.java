package ads.component;

public class ConsentListenerFactory extends StubProvider {
    public ConsentListenerFactory(Object... args) {}
}
