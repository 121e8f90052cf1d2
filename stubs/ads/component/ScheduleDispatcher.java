package ads.component;

public class ScheduleDispatcher {}
