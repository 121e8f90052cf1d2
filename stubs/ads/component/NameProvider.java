package ads.component;

public class NameProvider extends StubProvider {
    public NameProvider(Object... args) {}
}
