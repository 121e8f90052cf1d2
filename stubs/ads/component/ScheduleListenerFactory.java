package ads.component;

public class ScheduleListenerFactory extends StubProvider {
    public ScheduleListenerFactory(Object... args) {}
}
