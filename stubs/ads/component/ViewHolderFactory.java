package ads.component;

public class ViewHolderFactory extends StubProvider {
    public ViewHolderFactory(Object... args) {}
}
