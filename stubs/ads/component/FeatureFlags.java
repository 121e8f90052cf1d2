package ads.component;

public class FeatureFlags {}
