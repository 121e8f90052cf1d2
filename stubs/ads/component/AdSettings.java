package ads.component;

public class AdSettings {}
