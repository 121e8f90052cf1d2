package ads.component;

public class CacheSettings {}
