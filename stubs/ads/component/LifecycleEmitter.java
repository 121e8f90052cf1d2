package ads.component;

public class LifecycleEmitter {}
