package ads.component;

public class ViewCaptureFactory extends StubProvider {
    public ViewCaptureFactory(Object... args) {}
}
