package ads.component;

public class JsonFactory extends StubProvider {
    public JsonFactory(Object... args) {}
}
