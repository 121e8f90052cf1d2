package ads.component;

public class LogEventBuilder {
    public boolean built;
    public Object instance;

    public void copyOnWrite() {}

    public Object build() {
        return null;
    }
}
