package ads.component;

import java.util.List;
import java.util.Set;

public class SetProvider<T> extends StubProvider<Set<T>> {
    public static int DEFAULT_SIZE;

    public SetProvider(List providers, List setProviders) {}
}
