package ads.component;

public class RecorderListener {}
