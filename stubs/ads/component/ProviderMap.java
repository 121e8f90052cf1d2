package ads.component;

import java.util.Map;

public class ProviderMap<T> extends StubProvider<T> {
    public static int defaultCapacity;

    public ProviderMap(Map providers) {}
}
