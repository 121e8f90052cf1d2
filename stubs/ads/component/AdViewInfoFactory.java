package ads.component;

public class AdViewInfoFactory extends StubProvider {
    public AdViewInfoFactory(Object... args) {}
}
