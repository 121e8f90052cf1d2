package ads.component;

public class PrecacheTask {
    public PrecacheTask(Object... args) {}
}
