package ads.component;

public class ContextFactory extends StubProvider {
    public ContextFactory(Object... args) {}
}
