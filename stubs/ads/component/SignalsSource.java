package ads.component;

public class SignalsSource {
    public static ValueProvider INSTANCE;
}
