package ads.component;

public class ViewabilityListener {}
