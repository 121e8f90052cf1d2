package ads.component;

public class ManagerInputSource {
    public static ManagerInput INSTANCE;
}
