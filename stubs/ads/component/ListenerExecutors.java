package ads.component;

public class ListenerExecutors {
    public static ListenerExecutorProvider INSTANCE;
}
