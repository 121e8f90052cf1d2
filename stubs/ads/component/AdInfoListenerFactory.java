package ads.component;

public class AdInfoListenerFactory extends StubProvider {
    public AdInfoListenerFactory(Object... args) {}
}
