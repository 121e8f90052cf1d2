package ads.component;

public class TokenListenerFactory extends StubProvider {
    public TokenListenerFactory(Object... args) {}
}
