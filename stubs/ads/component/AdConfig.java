package ads.component;

public class AdConfig {}
