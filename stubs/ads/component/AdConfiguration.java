package ads.component;

public class AdConfiguration {}
