package ads.component;

public class ContextSourceFactory extends StubProvider {
    public ContextSourceFactory(Object... args) {}
}
