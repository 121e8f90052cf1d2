package ads.component;

public class ViewabilityListenerSetFactory extends StubProvider {
    public ViewabilityListenerSetFactory(Object... args) {}
}
