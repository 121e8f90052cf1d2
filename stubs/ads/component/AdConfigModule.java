package ads.component;

public class AdConfigModule {
    public Object inputStore, adConfiguration;

    public String requestId() {
        return null;
    }

    public ContextSource contextSource() {
        return null;
    }
}
