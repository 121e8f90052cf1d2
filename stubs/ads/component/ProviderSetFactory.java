package ads.component;

import java.util.List;
import java.util.Set;

public class ProviderSetFactory<T> extends StubProvider<Set<T>> {
    public static int EMPTY_COUNT;

    public ProviderSetFactory(List providers, List setProviders) {}
}
