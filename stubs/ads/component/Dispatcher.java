package ads.component;

public class Dispatcher {}
