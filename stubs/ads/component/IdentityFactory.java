package ads.component;

public class IdentityFactory extends StubProvider {
    public IdentityFactory(Object... args) {}
}
