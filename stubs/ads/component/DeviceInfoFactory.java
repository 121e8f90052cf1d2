package ads.component;

public class DeviceInfoFactory extends StubProvider {
    public DeviceInfoFactory(Object... args) {}
}
