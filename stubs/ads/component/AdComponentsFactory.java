package ads.component;

public class AdComponentsFactory extends StubProvider {
    public AdComponentsFactory(Object... args) {}
}
