package ads.component;

public class EventSignal {}
