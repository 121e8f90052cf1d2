package ads.component;

public class RenderMonitor {}
