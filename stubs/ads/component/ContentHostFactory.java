package ads.component;

public class ContentHostFactory extends StubProvider {
    public ContentHostFactory(Object... args) {}
}
