package ads.component;

public class SignalListener {}
