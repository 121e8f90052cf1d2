package ads.component;

public class RequestTracker {
    public RequestTracker(Object... args) {}
}
