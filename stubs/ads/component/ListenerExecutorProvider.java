package ads.component;

public class ListenerExecutorProvider extends StubProvider {
    public ListenerExecutorProvider(Object... args) {}
}
