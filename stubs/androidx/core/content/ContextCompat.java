// Stand-in for androidx.core.content.ContextCompat: getColor only.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        // This calls Context.getColor directly, which needs API level 23, while AndroidX falls
        // back on older levels.
        return context.getColor(id);
    }
}
