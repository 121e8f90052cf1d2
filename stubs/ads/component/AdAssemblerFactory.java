package ads.component;

public class AdAssemblerFactory extends StubProvider {
    public AdAssemblerFactory(Object... args) {}
}
