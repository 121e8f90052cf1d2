package ads.component;

public class MediationEmitterFactory extends StubProvider {
    public MediationEmitterFactory(Object... args) {}
}
