package ads.component;

public class RequestEmitter {
    public RequestEmitter(Object... args) {}
}
