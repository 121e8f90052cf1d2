package ads.component;

public class ModuleExecutorProvider extends StubProvider {
    public ModuleExecutorProvider(Object... args) {}
}
