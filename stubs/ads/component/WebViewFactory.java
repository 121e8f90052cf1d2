package ads.component;

public class WebViewFactory extends StubProvider {
    public WebViewFactory(Object... args) {}
}
