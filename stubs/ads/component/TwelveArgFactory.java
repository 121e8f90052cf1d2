package ads.component;

public class TwelveArgFactory extends StubProvider {
    public TwelveArgFactory(Object... args) {}
}
