package ads.component;

public class QuintFactory extends StubProvider {
    public QuintFactory(Object... args) {}
}
