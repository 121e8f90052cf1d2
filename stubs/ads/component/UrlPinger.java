package ads.component;

public class UrlPinger {}
