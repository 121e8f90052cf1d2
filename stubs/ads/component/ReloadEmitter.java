package ads.component;

public class ReloadEmitter {}
