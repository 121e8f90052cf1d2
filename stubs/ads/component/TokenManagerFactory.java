package ads.component;

public class TokenManagerFactory extends StubProvider {
    public TokenManagerFactory(Object... args) {}
}
