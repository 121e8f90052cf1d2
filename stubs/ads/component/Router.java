package ads.component;

public class Router {}
