package ads.component;

public class ParserFactory extends StubProvider {
    public ParserFactory(Object... args) {}
}
