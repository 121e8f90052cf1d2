package ads.component;

public class InterceptorGroup {
    public InterceptorGroup(Object... args) {}
}
