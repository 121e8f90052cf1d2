package ads.component;

public class AdsRequestFactory {
    public static StubProvider INSTANCE;
}
