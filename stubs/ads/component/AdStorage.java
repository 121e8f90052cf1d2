package ads.component;

public class AdStorage {}
