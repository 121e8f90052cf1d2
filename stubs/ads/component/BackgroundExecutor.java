package ads.component;

public class BackgroundExecutor {}
