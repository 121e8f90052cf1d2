package ads.component;

public class Navigator {}
