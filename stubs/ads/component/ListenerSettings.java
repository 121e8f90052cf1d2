package ads.component;

public class ListenerSettings {}
