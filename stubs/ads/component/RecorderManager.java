package ads.component;

public class RecorderManager {}
