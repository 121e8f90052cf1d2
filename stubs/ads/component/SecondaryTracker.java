package ads.component;

public class SecondaryTracker {}
