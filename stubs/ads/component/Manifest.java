package ads.component;

public class Manifest {}
