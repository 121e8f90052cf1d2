package ads.component;

public class MetadataFactory extends StubProvider {
    public MetadataFactory(Object... args) {}
}
