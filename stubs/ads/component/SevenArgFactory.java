package ads.component;

public class SevenArgFactory extends StubProvider {
    public SevenArgFactory(Object... args) {}
}
