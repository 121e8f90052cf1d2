package receiver;

public interface StateListener<T> {}
