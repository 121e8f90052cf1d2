package ads.component;

public class BufferFactory extends StubProvider {
    public BufferFactory(Object... args) {}
}
