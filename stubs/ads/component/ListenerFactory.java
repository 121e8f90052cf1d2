package ads.component;

public class ListenerFactory extends StubProvider {
    public ListenerFactory(Object... args) {}
}
