package ads.component;

public class AdManager {}
