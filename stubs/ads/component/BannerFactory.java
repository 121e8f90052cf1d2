package ads.component;

public class BannerFactory extends StubProvider {
    public BannerFactory(Object... args) {}
}
