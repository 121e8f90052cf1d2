package ads.component;

public class ReadyDispatcher {}
