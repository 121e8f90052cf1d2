package ads.component;

public class ResultMappers {
    public static StubProvider INSTANCE;
}
