package ads.component;

public class VideoEmitter {}
