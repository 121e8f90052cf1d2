package ads.component;

public class RecorderManagerFactory extends StubProvider {
    public RecorderManagerFactory(Object... args) {}
}
