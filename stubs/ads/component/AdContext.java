package ads.component;

public class AdContext {}
