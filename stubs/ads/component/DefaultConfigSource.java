package ads.component;

public class DefaultConfigSource {
    public static StubProvider INSTANCE;
}
