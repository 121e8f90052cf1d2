package ads.component;

public class CounterSignal {}
