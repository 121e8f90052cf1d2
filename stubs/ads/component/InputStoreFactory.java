package ads.component;

public class InputStoreFactory extends StubProvider {
    public InputStoreFactory(Object... args) {}
}
