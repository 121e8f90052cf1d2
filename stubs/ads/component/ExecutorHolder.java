package ads.component;

public class ExecutorHolder {}
