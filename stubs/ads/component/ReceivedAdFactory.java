package ads.component;

public class ReceivedAdFactory extends StubProvider {
    public ReceivedAdFactory(Object... args) {}
}
