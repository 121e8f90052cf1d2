package factories;

import ads.component.StubProvider;

public class StorageFactory extends StubProvider {
    public StorageFactory(Object... args) {}
}
