package ads.component;

public class SignalSources {
    public static SignalSourceProvider INSTANCE;
}
