package ads.component;

public class TaskExecutor {}
