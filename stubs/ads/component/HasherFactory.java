package ads.component;

public class HasherFactory extends StubProvider {
    public HasherFactory(Object... args) {}
}
