package ads.component;

public class RewardedFactory extends StubProvider {
    public RewardedFactory(Object... args) {}
}
