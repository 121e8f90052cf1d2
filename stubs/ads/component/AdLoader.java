package ads.component;

public interface AdLoader<T> {}
