package ads.component;

public class StorageProvider extends StubProvider {
    public StorageProvider(Object... args) {}
}
