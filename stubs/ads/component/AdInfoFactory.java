package ads.component;

public class AdInfoFactory extends StubProvider {
    public AdInfoFactory(Object... args) {}
}
