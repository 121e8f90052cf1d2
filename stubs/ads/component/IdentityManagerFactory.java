package ads.component;

public class IdentityManagerFactory extends StubProvider {
    public IdentityManagerFactory(Object... args) {}
}
