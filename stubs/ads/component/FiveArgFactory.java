package ads.component;

public class FiveArgFactory extends StubProvider {
    public FiveArgFactory(Object... args) {}
}
