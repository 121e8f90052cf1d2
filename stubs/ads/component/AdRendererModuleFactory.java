package ads.component;

public class AdRendererModuleFactory extends StubProvider {
    public AdRendererModuleFactory(Object... args) {}
}
