package ads.component;

public class DeviceInfo {}
