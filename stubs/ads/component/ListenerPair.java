package ads.component;

public class ListenerPair<T> {
    public ListenerPair(T listener, Object executor) {}
}
