package ads.component;

public class Format {}
