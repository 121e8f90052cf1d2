package modules;

public class TrackingModule {
    public TrackingModule(int id) {}
}
