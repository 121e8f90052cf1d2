package ads.component;

public class QuadFactory extends StubProvider {
    public QuadFactory(Object... args) {}
}
