package ads.component;

public class AdEventListener {}
