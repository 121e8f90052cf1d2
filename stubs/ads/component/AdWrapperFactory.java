package ads.component;

public class AdWrapperFactory extends StubProvider {
    public AdWrapperFactory(Object... args) {}
}
