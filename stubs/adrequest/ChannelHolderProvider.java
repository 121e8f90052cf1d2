package adrequest;

import ads.component.StubProvider;

public class ChannelHolderProvider extends StubProvider {
    public ChannelHolderProvider(Object... args) {}
}
