package ads.component;

public class InfoFactory extends StubProvider {
    public InfoFactory(Object... args) {}
}
