package ads.component;

public class DetectorManager {}
