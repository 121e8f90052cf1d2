package ads.component;

public class EventQueueFactory extends StubProvider {
    public EventQueueFactory(Object... args) {}
}
