package ads.component;

public class ApplicationInfoProvider extends StubProvider {
    public ApplicationInfoProvider(Object... args) {}
}
