package ads.component;

public class Initializer {}
