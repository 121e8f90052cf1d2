package ads.component;

public class UserAgentFactory extends StubProvider {
    public UserAgentFactory(Object... args) {}
}
