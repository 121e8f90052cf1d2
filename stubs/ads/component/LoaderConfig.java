package ads.component;

public class LoaderConfig {}
