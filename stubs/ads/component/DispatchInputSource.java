package ads.component;

public class DispatchInputSource {
    public static DispatchInput INSTANCE;
}
