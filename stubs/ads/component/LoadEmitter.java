package ads.component;

public class LoadEmitter {}
