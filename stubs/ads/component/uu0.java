// Stand-in for a mobile ads SDK start-up helper: does nothing.
package ads.component;

import android.content.Context;

public class uu0 {
    public static uu0 p;

    public uu0(int version) {
    }

    public void e(Context context, Object options) {
    }
}
