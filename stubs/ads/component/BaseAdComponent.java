package ads.component;

public abstract class BaseAdComponent {
    public abstract AdEventHub eventHub();

    public abstract AdEventRouter eventRouter();

    public abstract AdRenderer adRenderer();

    public abstract SignalCollector signalCollector();

    public abstract AdEventEmitter adEventCollector();
}
