package ads.component;

public class Hasher {}
