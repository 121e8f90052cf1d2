package ads.component;

public class Encoder {}
