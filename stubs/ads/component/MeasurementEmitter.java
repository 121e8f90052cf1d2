package ads.component;

public class MeasurementEmitter {}
