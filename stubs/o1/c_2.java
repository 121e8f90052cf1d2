// Stand-in for Glide's entry point (with): hands out a request manager for a context.
package o1;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class c_2 {
    public static RequestManager e(FragmentActivity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager d(Context context) {
        return new RequestManager(context);
    }
}
