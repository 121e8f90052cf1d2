package ads.component;

public class ScheduleListener {}
