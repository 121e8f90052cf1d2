package ads.component;

public class WriterFactory extends StubProvider {
    public WriterFactory(Object... args) {}
}
