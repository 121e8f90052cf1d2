package ads.component;

public interface ValueProvider<T> {
    T get();
}
