package ads.component;

public class FormatFactory extends StubProvider {
    public FormatFactory(Object... args) {}
}
