package ads.component;

public class ViewFactory extends StubProvider {
    public ViewFactory(Object... args) {}
}
