package ads.component;

public class AdViewHost {}
