package ads.component;

public class SdkInfoFactory extends StubProvider {
    public SdkInfoFactory(Object... args) {}
}
