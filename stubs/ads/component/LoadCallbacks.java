package ads.component;

public class LoadCallbacks {}
