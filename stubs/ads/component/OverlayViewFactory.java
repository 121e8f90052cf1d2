package ads.component;

public class OverlayViewFactory extends StubProvider {
    public OverlayViewFactory(Object... args) {}
}
