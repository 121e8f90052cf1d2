package ads.component;

public class PrimaryTracker {}
