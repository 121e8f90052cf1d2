package ads.component;

public class LoadedAd {}
