package ads.component;

public class SessionHolderFactory extends StubProvider {
    public SessionHolderFactory(Object... args) {}
}
