// Stand-in for Glide's entry point (with): hands out a request manager for a context.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class Glide {
    public static RequestManager with(FragmentActivity activity) {
        // A new manager is made on each call, while Glide reuses one per activity.
        return new RequestManager(activity);
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
