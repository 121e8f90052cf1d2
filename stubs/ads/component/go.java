// Stand-in for the mobile ads SDK's flag registry: one flag, loading does nothing.
package ads.component;

import android.content.Context;

public class go {
    public static final co<Boolean> i3 = new co<>();

    public static void a(Context context) {
    }
}
