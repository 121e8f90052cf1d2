package ads.component;

public class AdEventHub {
    public AdEventHub(Object... args) {}
}
