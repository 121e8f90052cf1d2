package ads.component;

public class AdEventRouter {
    public AdEventRouter(Object... args) {}
}
