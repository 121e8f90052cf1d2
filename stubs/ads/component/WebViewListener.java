package ads.component;

public class WebViewListener {}
