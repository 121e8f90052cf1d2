// Stand-in for Glide's RequestManager: k() (asGif) starts a request.
package o1;

import android.content.Context;

public class RequestManager {
    private final Context mContext;

    RequestManager(Context context) {
        mContext = context;
    }

    /** asGif. */
    public h_2 k() {
        return new h_2(mContext);
    }
}
