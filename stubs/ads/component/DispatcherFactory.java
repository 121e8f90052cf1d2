package ads.component;

public class DispatcherFactory extends StubProvider {
    public DispatcherFactory(Object... args) {}
}
