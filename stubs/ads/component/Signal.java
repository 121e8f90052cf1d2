package ads.component;

public class Signal {}
