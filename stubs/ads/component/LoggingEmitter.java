package ads.component;

public class LoggingEmitter {}
