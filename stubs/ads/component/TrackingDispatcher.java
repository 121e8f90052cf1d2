package ads.component;

public class TrackingDispatcher {}
