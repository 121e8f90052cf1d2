package ads.component;

public class EventListenerGroup {
    public EventListenerGroup(Object... args) {}
}
