package ads.component;

public class AdNetwork {}
