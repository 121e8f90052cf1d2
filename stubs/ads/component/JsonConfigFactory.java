package ads.component;

public class JsonConfigFactory extends StubProvider {
    public JsonConfigFactory(Object... args) {}
}
