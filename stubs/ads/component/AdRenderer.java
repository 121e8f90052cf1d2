package ads.component;

public class AdRenderer {}
