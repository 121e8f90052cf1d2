package ads.component;

public class RendererFactory extends StubProvider {
    public RendererFactory(Object... args) {}
}
