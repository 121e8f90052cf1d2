package ads.component;

public class Identity {}
