package ads.component;

public class Dependencies {}
