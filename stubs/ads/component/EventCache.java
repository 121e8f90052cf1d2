package ads.component;

public class EventCache {}
