package ads.component;

public class ClockSettings {}
