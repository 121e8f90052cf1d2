package ads.component;

public class StateTracker {}
