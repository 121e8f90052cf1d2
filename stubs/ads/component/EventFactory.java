package ads.component;

public class EventFactory extends StubProvider {
    public EventFactory(Object... args) {}
}
