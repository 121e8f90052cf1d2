package ads.component;

public class ConsentFactory extends StubProvider {
    public ConsentFactory(Object... args) {}
}
