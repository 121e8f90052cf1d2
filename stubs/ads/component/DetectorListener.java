package ads.component;

public class DetectorListener {}
