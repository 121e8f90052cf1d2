package ads.component;

public class SingletonProvider<T> extends StubProvider<T> {
    public static Object UNINITIALIZED;

    public SingletonProvider(Object delegate) {}
}
