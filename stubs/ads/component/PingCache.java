package ads.component;

public class PingCache {}
