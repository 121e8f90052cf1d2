// Stand-in for the mobile ads SDK's logger: writes to the Android log.
package c4;

import android.util.Log;

public class w0_2 {
    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
