package ads.component;

public class MainExecutorFactoryHolder {
    public static MainExecutorFactory INSTANCE;
}
