package ads.component;

public class UnaryFactory extends StubProvider {
    public UnaryFactory(Object... args) {}
}
