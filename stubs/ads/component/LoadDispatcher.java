package ads.component;

public class LoadDispatcher {}
