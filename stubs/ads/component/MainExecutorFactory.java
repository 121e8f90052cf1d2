package ads.component;

public class MainExecutorFactory extends StubProvider {
    public MainExecutorFactory(Object... args) {}
}
