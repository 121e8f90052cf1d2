package ads.component;

public class ActivityTracker {}
