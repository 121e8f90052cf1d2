package ads.component;

public class ContentHost {}
