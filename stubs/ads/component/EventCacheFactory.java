package ads.component;

public class EventCacheFactory extends StubProvider {
    public EventCacheFactory(Object... args) {}
}
