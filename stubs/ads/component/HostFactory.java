package ads.component;

public class HostFactory {
    public static StubProvider INSTANCE;
}
