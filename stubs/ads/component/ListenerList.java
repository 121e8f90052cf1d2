package ads.component;

public class ListenerList {}
