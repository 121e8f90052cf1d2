package ads.component;

public class LoaderSource {
    public static StaticProvider INSTANCE;
}
