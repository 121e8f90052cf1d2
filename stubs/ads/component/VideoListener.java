package ads.component;

public class VideoListener {}
