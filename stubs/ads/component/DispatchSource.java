package ads.component;

public class DispatchSource {
    public static StaticProvider INSTANCE;
}
