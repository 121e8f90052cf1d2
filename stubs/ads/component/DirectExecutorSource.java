package ads.component;

public class DirectExecutorSource extends StubProvider {
    public DirectExecutorSource(Object... args) {}
}
