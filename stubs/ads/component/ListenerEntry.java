package ads.component;

public class ListenerEntry<T> {}
