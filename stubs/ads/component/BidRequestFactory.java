package ads.component;

public class BidRequestFactory extends StubProvider {
    public BidRequestFactory(Object... args) {}
}
