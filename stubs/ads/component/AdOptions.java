package ads.component;

public class AdOptions {}
