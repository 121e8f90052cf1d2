package ads.component;

public class LazyValue {}
