package ads.component;

public class DefaultComponentSource {
    public static StubProvider INSTANCE;
}
