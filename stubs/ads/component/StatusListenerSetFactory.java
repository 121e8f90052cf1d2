package ads.component;

public class StatusListenerSetFactory extends StubProvider {
    public StatusListenerSetFactory(Object... args) {}
}
