package ads.component;

public class TrackingListenerFactory extends StubProvider {
    public TrackingListenerFactory(Object... args) {}
}
