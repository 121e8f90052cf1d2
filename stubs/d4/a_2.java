// Stand-in for the mobile ads SDK's interstitial: every load fills, showing draws nothing and closes at once.
package d4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private v3.i_2 callback;

    /** Delivers a loaded interstitial to the callback on the main looper; nothing goes to a network. */
    public static void a(Context context, String adUnitId, v3.d_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a_2());
            }
        });
    }

    public void b(v3.i_2 callback) {
        this.callback = callback;
    }

    /** Runs the shown and then the dismissed callback, as if the player closed the ad at once. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
