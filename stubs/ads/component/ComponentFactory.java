package ads.component;

public class ComponentFactory extends StubProvider {
    public ComponentFactory(Object... args) {}
}
