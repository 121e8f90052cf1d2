package ads.component;

public class AdInfoSignal {
    public AdInfoSignal(Object... args) {}
}
