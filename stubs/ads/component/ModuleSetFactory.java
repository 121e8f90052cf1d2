package ads.component;

public class ModuleSetFactory extends StubProvider {
    public ModuleSetFactory(Object... args) {}
}
