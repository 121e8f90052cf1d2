package ads.component;

public class CrypterFactory extends StubProvider {
    public CrypterFactory(Object... args) {}
}
