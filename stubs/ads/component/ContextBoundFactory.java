package ads.component;

public class ContextBoundFactory extends StubProvider {
    public ContextBoundFactory(Object... args) {}
}
