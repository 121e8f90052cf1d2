package ads.component;

public class PlaybackDispatcher {}
