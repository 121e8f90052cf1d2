package ads.component;

public class TwoArgFactory extends StubProvider {
    public TwoArgFactory(Object... args) {}
}
