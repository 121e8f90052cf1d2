package ads.component;

public class AdBundle {}
