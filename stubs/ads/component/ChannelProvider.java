package ads.component;

public class ChannelProvider extends StubProvider {
    public ChannelProvider(Object... args) {}
}
