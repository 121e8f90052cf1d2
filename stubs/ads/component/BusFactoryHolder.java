package ads.component;

public class BusFactoryHolder {
    public static InstanceProvider INSTANCE;
}
