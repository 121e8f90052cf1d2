package ads.component;

public class DismissDispatcherFactory extends StubProvider {
    public DismissDispatcherFactory(Object... args) {}
}
