package ads.component;

public class LoggerFactory extends StubProvider {
    public LoggerFactory(Object... args) {}
}
