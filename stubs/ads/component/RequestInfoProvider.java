package ads.component;

public class RequestInfoProvider extends StubProvider<AdRequestInfo> {
    public RequestInfoProvider(Object... args) {}

    public AdRequestInfo provideValue() {
        return null;
    }
}
