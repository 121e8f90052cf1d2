package ads.component;

public class DirectExecutorFactoryHolder {
    public static DirectExecutorFactory INSTANCE;
}
