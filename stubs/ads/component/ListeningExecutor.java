package ads.component;

public class ListeningExecutor {}
