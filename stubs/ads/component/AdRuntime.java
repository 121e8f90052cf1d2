package ads.component;

public class AdRuntime {}
