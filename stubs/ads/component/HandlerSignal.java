package ads.component;

public class HandlerSignal {}
