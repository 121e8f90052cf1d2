/*
 * Glide request listener for the tutorial GIF. When the resource is ready it limits the GIF to one
 * loop and registers a DelayedDismissCallback built from this listener. It holds the
 * TutorialClickListener that started the load so the callback can reach it.
 */
package app.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final TutorialClickListener tutorial;

    public ImageLoadListener(TutorialClickListener tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its own failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast requires the loaded resource to be a GifDrawable. Any other type throws
        // ClassCastException.
        GifDrawable gifDrawable = (GifDrawable) resource;
        // play the animation only once
        gifDrawable.setLoopCount(1);
        // The callback gets this listener, and through its tutorial field the tutorial state.
        final DelayedDismissCallback callback = new DelayedDismissCallback(this);
        gifDrawable.registerAnimationCallback(callback);
        // False means the event is not consumed, so Glide still puts the drawable into the target
        // view.
        return false;
    }
}
