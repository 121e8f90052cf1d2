package ads.component;

public class DualFactory extends StubProvider {
    public DualFactory(Object... args) {}
}
