package ads.component;

public class UrlBuilder {}
