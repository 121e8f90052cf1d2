package ads.component;

public class LoadConfig {}
