package ads.component;

/** Common base of the provider and factory stand-ins: any arguments, get() gives null. */
public class StubProvider<T> implements Provider<T>, ValueProvider<T>, InstanceProvider<T> {
    public StubProvider(Object... args) {}

    @Override
    public T get() {
        return null;
    }
}
