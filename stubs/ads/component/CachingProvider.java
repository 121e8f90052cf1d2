package ads.component;

public class CachingProvider<T> extends StubProvider<T> {
    public static Object EMPTY, UNINITIALIZED, UNSET;

    public CachingProvider(Object delegate) {}

    public static LazyValue lazy(Object provider) {
        return null;
    }
}
