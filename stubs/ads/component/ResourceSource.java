package ads.component;

public class ResourceSource {
    public static ValueProvider INSTANCE;
}
