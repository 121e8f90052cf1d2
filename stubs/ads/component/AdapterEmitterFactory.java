package ads.component;

public class AdapterEmitterFactory extends StubProvider {
    public AdapterEmitterFactory(Object... args) {}
}
