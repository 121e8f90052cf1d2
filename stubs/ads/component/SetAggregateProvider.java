package ads.component;

import java.util.List;
import java.util.Set;

public class SetAggregateProvider<T> extends StubProvider<Set<T>> {
    public static int DEFAULT_CAPACITY;

    public SetAggregateProvider(List providers, List setProviders) {}
}
