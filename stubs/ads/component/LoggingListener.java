package ads.component;

public class LoggingListener {}
