package ads.component;

public class ContextSource extends StubProvider {
    public ContextSource(Object... args) {}
}
