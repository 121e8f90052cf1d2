package ads.component;

public class DirectExecutorFactory extends StubProvider {
    public DirectExecutorFactory(Object... args) {}
}
