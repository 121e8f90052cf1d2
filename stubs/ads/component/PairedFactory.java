package ads.component;

public class PairedFactory extends StubProvider {
    public PairedFactory(Object... args) {}
}
