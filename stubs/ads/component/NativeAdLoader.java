package ads.component;

public class NativeAdLoader {}
