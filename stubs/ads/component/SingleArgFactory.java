package ads.component;

public class SingleArgFactory extends StubProvider {
    public SingleArgFactory(Object... args) {}
}
