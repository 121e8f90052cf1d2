package ads.component;

public class ModuleTripleFactory extends StubProvider {
    public ModuleTripleFactory(Object... args) {}
}
