package ads.component;

public class ParsedAd {}
