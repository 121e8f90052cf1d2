package ads.component;

public interface Provider<T> {
    T get();
}
