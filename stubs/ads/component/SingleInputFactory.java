package ads.component;

public class SingleInputFactory extends StubProvider {
    public SingleInputFactory(Object... args) {}
}
