package ads.component;

public class StaticProvider extends StubProvider {
    public StaticProvider(Object... args) {}
}
