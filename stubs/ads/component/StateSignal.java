package ads.component;

public class StateSignal {}
