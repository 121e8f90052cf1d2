package ads.component;

public class AdManagerFactory extends StubProvider {
    public AdManagerFactory(Object... args) {}
}
