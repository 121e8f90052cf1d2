package ads.component;

public class TaskTracker {}
