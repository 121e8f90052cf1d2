package ads.component;

public class AdRendererFactory extends StubProvider {
    public AdRendererFactory(Object... args) {}
}
