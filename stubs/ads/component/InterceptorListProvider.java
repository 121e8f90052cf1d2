package ads.component;

public class InterceptorListProvider extends StubProvider {
    public InterceptorListProvider(Object... args) {}
}
