package ads.component;

public class Decompressor {}
