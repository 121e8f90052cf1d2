package ads.component;

public class Decoder {}
