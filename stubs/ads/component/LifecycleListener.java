package ads.component;

public class LifecycleListener {}
