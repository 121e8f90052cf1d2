package ads.component;

public class BusSignal {}
