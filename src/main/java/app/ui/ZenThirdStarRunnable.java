/*
 * Final step of a star animation on the level screen. It puts a transition drawable on the third
 * star, cross-fades it, starts a bounce on the same view, and drops pending what-0 messages from
 * the given handler. The caller must have built the transition drawable and handler before posting
 * this runnable.
 */
package app.ui;

import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.widget.ImageView;

/**
 * Fades the third image into the transition drawable, bounces it, then clears pending messages.
 */
public class ZenThirdStarRunnable implements Runnable {
    public final LevelScreen levelScreen;
    public final ImageView[] imageViews;
    public final TransitionDrawable transitionDrawable;
    public final Handler handler;

    public ZenThirdStarRunnable(LevelScreen levelScreen, ImageView[] imageViews, TransitionDrawable transitionDrawable, AnimationHelper animationHelper, Handler handler) {
        this.levelScreen = levelScreen;
        this.imageViews = imageViews;
        this.transitionDrawable = transitionDrawable;
        this.handler = handler;
    }

    @Override
    public void run() {
        // imageViews needs at least three entries; only index 2 is used.
        this.imageViews[2].setImageDrawable(this.transitionDrawable);
        // A 300 ms cross-fade from the drawable's first layer to its second.
        this.transitionDrawable.startTransition(300);
        // Same bounce call, with value 4, that the first star step uses, here on the third view.
        AnimationHelper.instance.startBounce(this.levelScreen.activity, 4, this.imageViews[2]);
        // Drops pending messages with what 0 on this handler.
        this.handler.removeMessages(0);
    }
}
