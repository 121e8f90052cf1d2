package ads.component;

public class OneArgFactory extends StubProvider {
    public OneArgFactory(Object... args) {}
}
