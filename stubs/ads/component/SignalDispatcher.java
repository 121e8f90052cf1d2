package ads.component;

public class SignalDispatcher {}
