package ads.component;

public class ReloadListener {}
