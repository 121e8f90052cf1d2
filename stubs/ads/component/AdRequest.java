package ads.component;

public class AdRequest {}
