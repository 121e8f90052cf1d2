package ads.component;

public class ModuleContextProvider extends StubProvider {
    public ModuleContextProvider(Object... args) {}
}
