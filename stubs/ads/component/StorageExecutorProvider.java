package ads.component;

public class StorageExecutorProvider extends StubProvider {
    public StorageExecutorProvider(Object... args) {}
}
