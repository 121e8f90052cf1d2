// Stand-in for the mobile ads SDK's main-thread handler.
package ads.component;

import android.os.Handler;
import android.os.Looper;

public class l20 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
