package ads.component;

public class LoaderSettings {}
