package ads.component;

public class AdWrapper {}
