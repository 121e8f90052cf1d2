package ads.component;

public class DirectExecutors {
    public static DirectExecutorSource INSTANCE;
}
