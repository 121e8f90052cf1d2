package ads.component;

public class SixArgFactory extends StubProvider {
    public SixArgFactory(Object... args) {}
}
