package ads.component;

public class PrecacheSignal {
    public PrecacheSignal(Object... args) {}
}
