package ads.component;

public class PreloadSignals {}
