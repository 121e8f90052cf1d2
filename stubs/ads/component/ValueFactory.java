package ads.component;

public interface ValueFactory extends ValueProvider<Object> {}
