package ads.component;

public class ClockSource {
    public static ValueProvider INSTANCE;
}
