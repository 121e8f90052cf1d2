package ads.component;

public class Compressor {}
