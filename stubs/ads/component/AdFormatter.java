package ads.component;

public class AdFormatter {}
