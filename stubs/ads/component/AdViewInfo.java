package ads.component;

public class AdViewInfo {}
