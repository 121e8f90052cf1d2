package ads.component;

public class WebViewEmitter {}
