package ads.component;

public class DeviceDispatcherFactory extends StubProvider {
    public DeviceDispatcherFactory(Object... args) {}
}
