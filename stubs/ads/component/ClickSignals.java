package ads.component;

public class ClickSignals {}
