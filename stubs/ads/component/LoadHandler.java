package ads.component;

public class LoadHandler {
    public LoadHandler(Object... args) {}
}
