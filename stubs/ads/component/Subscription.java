package ads.component;

public class Subscription<T> {}
