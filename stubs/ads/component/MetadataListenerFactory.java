package ads.component;

public class MetadataListenerFactory extends StubProvider {
    public MetadataListenerFactory(Object... args) {}
}
