package ads.component;

public class NativeAdRenderer extends AdRenderer {
    public NativeAdRenderer(Object... args) {}
}
