package ads.component;

public class DeviceListener {}
