package ads.component;

public class PageTrackerFactory extends StubProvider {
    public PageTrackerFactory(Object... args) {}
}
