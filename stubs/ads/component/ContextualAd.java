package ads.component;

public class ContextualAd {}
