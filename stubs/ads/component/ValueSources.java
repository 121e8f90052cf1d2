package ads.component;

public class ValueSources {
    public static StubProvider DEFAULT;
}
