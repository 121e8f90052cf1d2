package ads.component;

import android.content.Context;
import java.util.concurrent.Executor;

public class GassContext {
    public Executor executor;
    public Context context;
}
