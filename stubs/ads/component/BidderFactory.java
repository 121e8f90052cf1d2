package ads.component;

public class BidderFactory extends StubProvider {
    public BidderFactory(Object... args) {}
}
