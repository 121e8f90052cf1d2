package ads.component;

public class MonoFactory extends StubProvider {
    public MonoFactory(Object... args) {}
}
