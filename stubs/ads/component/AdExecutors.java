package ads.component;

public class AdExecutors {
    public static BackgroundExecutor background;
    public static ListeningExecutor defaultExecutor, secondaryExecutor, tertiaryExecutor;
}
