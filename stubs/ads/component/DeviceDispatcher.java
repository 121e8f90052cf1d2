package ads.component;

public class DeviceDispatcher {}
