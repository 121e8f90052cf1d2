package ads.component;

public class AdListenerAdapterFactory extends StubProvider {
    public AdListenerAdapterFactory(Object... args) {}
}
