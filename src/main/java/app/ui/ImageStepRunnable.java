/*
 * When run, it puts the transition drawable into the third image view and starts a 300 ms
 * crossfade. It then bounces that view through the shared AnimationHelper instance, with the
 * sequence's activity and 4, and removes any handler messages whose what is 0.
 */
package app.ui;

import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.widget.ImageView;

public class ImageStepRunnable implements Runnable {
    public final TransitionDrawable transition;
    public final ImageView[] views;
    public final BoxRoundScreen sequence;
    public final Handler handler;

    public ImageStepRunnable(BoxRoundScreen sequence, ImageView[] views, TransitionDrawable transition, AnimationHelper animationHelper, Handler handler) {
        this.sequence = sequence;
        this.views = views;
        this.transition = transition;
        this.handler = handler;
    }

    @Override
    public void run() {
        // views must hold at least three entries, because index 2 is used.
        views[2].setImageDrawable(

                transition

        );
        transition.startTransition(300);

        AnimationHelper.instance.startBounce(sequence.activity,4,views[2]);
        handler.removeMessages(0);
    }
}
