package ads.component;

public interface InstanceProvider<T> {
    T get();

    static <T> StubProvider<T> of(T instance) {
        return null;
    }
}
