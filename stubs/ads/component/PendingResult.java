package ads.component;

public class PendingResult<T> {}
