package ads.component;

public class AdOptionsFactory extends StubProvider {
    public AdOptionsFactory(Object... args) {}
}
