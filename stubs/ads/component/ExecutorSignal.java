package ads.component;

public class ExecutorSignal {
    public ExecutorSignal(Object... args) {}
}
