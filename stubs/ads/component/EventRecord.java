package ads.component;

public class EventRecord {
    public EventRecord(Object... args) {}
}
