package ads.component;

public class PingFactory extends StubProvider {
    public PingFactory(Object... args) {}
}
