package ads.component;

public class AppEventDispatcher {}
