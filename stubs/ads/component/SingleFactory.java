package ads.component;

public class SingleFactory extends StubProvider {
    public SingleFactory(Object... args) {}
}
