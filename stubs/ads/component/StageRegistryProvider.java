package ads.component;

public class StageRegistryProvider extends StubProvider {
    public StageRegistryProvider(Object... args) {}
}
