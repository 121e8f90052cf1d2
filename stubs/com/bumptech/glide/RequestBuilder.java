// Stand-in for Glide's RequestBuilder: loads a drawable resource into an ImageView, no network or cache.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class RequestBuilder {
    private List<RequestListener> requestListeners;

    private final Context mContext;
    private int mResId;

    RequestBuilder(Context context) {
        mContext = context;
    }

    public RequestBuilder load(Integer resourceId) {
        mResId = resourceId;
        return this;
    }

    /** Replaces any listeners with this one. */
    public RequestBuilder listener(RequestListener requestListener) {
        requestListeners = new ArrayList<>();
        requestListeners.add(requestListener);
        return this;
    }

    /** Shows the drawable unless a listener takes it, then starts it. */
    public void into(ImageView view) {
        GifDrawable drawable;
        try {
            // The drawable loads at once on the calling thread, where Glide loads in the
            // background and calls the listeners later.
            drawable = new GifDrawable(mContext.getDrawable(mResId));
        } catch (Resources.NotFoundException e) {
            if (requestListeners != null) {
                for (RequestListener listener : requestListeners) {
                    listener.onLoadFailed(new GlideException(e.getMessage()), mResId, null, true);
                }
            }
            return;
        }
        if (requestListeners != null) {
            for (RequestListener listener : requestListeners) {
                if (listener.onResourceReady(drawable, mResId, null, DataSource.LOCAL, true)) {
                    return;
                }
            }
        }
        view.setImageDrawable(drawable);
        drawable.start();
    }
}
