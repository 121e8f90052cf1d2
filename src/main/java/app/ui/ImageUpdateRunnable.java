/*
 * When run, bounces the first image view through the shared AnimationHelper instance, using the
 * frame's activity and 4.
 */
package app.ui;

import android.widget.ImageView;

public class ImageUpdateRunnable implements Runnable{
    public final ImageView[] views;
    public final BoxRoundScreen frame;

    public ImageUpdateRunnable(BoxRoundScreen frame, AnimationHelper instance, ImageView[] views) {
        this.frame = frame;
        this.views = views;
    }

    @Override
    public void run() {
        AnimationHelper.instance.startBounce(frame.activity, 4, views[0]);
    }
}
