package ads.component;

import java.util.List;
import java.util.Set;

public class ProviderSet<T> extends StubProvider<Set<T>> {
    public static int defaultCapacity;

    public ProviderSet(List providers, List setProviders) {}

    @Override
    public Set<T> get() {
        return null;
    }
}
