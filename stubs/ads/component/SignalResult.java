package ads.component;

public class SignalResult<T> {}
