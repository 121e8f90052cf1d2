package ads.component;

public class SessionFactory extends StubProvider {
    public SessionFactory(Object... args) {}
}
