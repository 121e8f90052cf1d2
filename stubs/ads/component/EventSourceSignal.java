package ads.component;

public class EventSourceSignal {}
