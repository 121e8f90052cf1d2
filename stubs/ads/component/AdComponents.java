package ads.component;

public class AdComponents {
    public AdComponents(Object... args) {}
}
