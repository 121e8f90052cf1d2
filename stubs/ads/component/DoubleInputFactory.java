package ads.component;

public class DoubleInputFactory extends StubProvider {
    public DoubleInputFactory(Object... args) {}
}
