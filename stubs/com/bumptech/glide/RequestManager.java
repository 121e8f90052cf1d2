// Stand-in for Glide's RequestManager: asGif() starts a request.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context mContext;

    RequestManager(Context context) {
        mContext = context;
    }

    public RequestBuilder asGif() {
        return new RequestBuilder(mContext);
    }
}
