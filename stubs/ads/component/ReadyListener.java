package ads.component;

public class ReadyListener {}
