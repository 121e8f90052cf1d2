package ads.component;

public class SeventeenArgFactory extends StubProvider {
    public SeventeenArgFactory(Object... args) {}
}
