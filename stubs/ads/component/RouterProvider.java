package ads.component;

public class RouterProvider extends StubProvider {
    public RouterProvider(Object... args) {}
}
