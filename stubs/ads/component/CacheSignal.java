package ads.component;

public class CacheSignal {}
