package ads.component;

public class BinaryFactory extends StubProvider {
    public BinaryFactory(Object... args) {}
}
