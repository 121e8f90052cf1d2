package ads.component;

public class TrackingListenerSetFactory extends StubProvider {
    public TrackingListenerSetFactory(Object... args) {}
}
