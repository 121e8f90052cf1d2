package ads.component;

public class DelegatingProvider<T> extends StubProvider<T> {
    public static void setDelegate(Object provider, Object delegate) {}
}
