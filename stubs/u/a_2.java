// Stand-in for androidx.core.content.ContextCompat under its other name (a_2.c_2.a = getColor).
package u;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 {
    public static class c_2 {
        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
