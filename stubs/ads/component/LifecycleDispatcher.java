package ads.component;

public class LifecycleDispatcher {}
