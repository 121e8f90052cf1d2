package ads.component;

public class MeasurementListener {}
