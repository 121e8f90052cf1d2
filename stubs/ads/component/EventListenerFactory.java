package ads.component;

public class EventListenerFactory extends StubProvider {
    public EventListenerFactory(Object... args) {}
}
