package ads.component;

public class TaskSignal {
    public TaskSignal(Object... args) {}
}
