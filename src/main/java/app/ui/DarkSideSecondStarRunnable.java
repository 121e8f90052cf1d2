/*
 * Swaps views[1]'s image for the given transition, starts it, and bounces the view using the
 * activity of the BoxRoundScreen passed in; views needs at least two entries.
 */
package app.ui;

import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class DarkSideSecondStarRunnable implements Runnable {
    public final TransitionDrawable transition;
    public final ImageView[] views;
    public final BoxRoundScreen sequence;

    public DarkSideSecondStarRunnable(BoxRoundScreen sequence, ImageView[] views, TransitionDrawable transition, AnimationHelper animationHelper) {
        this.sequence = sequence;
        this.views = views;
        this.transition = transition;
    }

    @Override
    public void run() {
        // Second step: views[1] takes the transition, which runs for 300 ms and then bounces.
        views[1].setImageDrawable(
                transition
        );
        transition.startTransition(300);
        // The bounce starts right after startTransition, so it plays while the 300 ms fade is
        // still running.
        AnimationHelper.instance.startBounce( sequence.activity, 4, views[1]);
    }
}
