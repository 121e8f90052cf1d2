package ads.component;

public class AdConfigListener {}
