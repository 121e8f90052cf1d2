package ads.component;

public class AdStatus {}
