package ads.component;

public class TrackingListener {}
