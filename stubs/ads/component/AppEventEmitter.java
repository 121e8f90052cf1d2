package ads.component;

public class AppEventEmitter {}
