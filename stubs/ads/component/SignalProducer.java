package ads.component;

public class SignalProducer<T> {}
