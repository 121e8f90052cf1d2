package ads.component;

public class EventClockSource {
    public static ValueProvider INSTANCE;
}
