package ads.component;

public class AdRequestFactory extends StubProvider {
    public AdRequestFactory(Object... args) {}
}
