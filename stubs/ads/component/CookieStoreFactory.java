package ads.component;

public class CookieStoreFactory extends StubProvider {
    public CookieStoreFactory(Object... args) {}
}
