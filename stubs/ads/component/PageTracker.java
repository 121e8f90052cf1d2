package ads.component;

public class PageTracker {}
