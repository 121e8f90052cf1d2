package ads.component;

public class ScheduleDispatcherFactory extends StubProvider {
    public ScheduleDispatcherFactory(Object... args) {}
}
