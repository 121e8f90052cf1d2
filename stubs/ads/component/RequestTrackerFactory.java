package ads.component;

public class RequestTrackerFactory extends StubProvider {
    public RequestTrackerFactory(Object... args) {}
}
