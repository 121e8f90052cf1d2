package ads.component;

public class PlaybackDispatcherFactory extends StubProvider {
    public PlaybackDispatcherFactory(Object... args) {}
}
