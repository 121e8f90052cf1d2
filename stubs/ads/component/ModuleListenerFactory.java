package ads.component;

public class ModuleListenerFactory extends StubProvider {
    public ModuleListenerFactory(Object... args) {}
}
