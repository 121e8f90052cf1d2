package ads.component;

public abstract class BaseAdsComponent {
    public AdConfigDispatcher provideAdConfig() {
        return null;
    }

    public Initializer getInitializer() {
        return null;
    }

    public AdRuntime getRuntime() {
        return null;
    }

    public AdNetwork getNetwork() {
        return null;
    }

    public Dispatcher getDispatcher() {
        return null;
    }
}
