package ads.component;

public class Storage {}
