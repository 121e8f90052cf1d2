package ads.component;

public class PrivacyFactory extends StubProvider {
    public PrivacyFactory(Object... args) {}
}
