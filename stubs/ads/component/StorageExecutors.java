package ads.component;

public class StorageExecutors {
    public static StorageExecutorProvider INSTANCE;
}
