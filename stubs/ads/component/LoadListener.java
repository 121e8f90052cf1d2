package ads.component;

public class LoadListener {}
