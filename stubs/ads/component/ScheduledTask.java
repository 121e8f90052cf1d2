package ads.component;

public class ScheduledTask {}
