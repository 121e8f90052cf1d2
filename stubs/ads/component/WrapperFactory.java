package ads.component;

public class WrapperFactory extends StubProvider {
    public WrapperFactory(Object... args) {}
}
