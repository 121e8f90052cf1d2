package ads.component;

public class Parser {}
