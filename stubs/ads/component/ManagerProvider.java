package ads.component;

public class ManagerProvider extends StubProvider {
    public ManagerProvider(Object... args) {}
}
