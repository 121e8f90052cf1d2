package ads.component;

public class RendererSource {
    public static ValueProvider INSTANCE;
}
