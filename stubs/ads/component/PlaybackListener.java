package ads.component;

public class PlaybackListener {}
