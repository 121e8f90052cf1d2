package ads.component;

public class ListenerHolderFactory extends StubProvider {
    public ListenerHolderFactory(Object... args) {}
}
