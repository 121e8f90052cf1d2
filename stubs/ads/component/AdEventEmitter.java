package ads.component;

public class AdEventEmitter {}
