/*
 * Runnable that puts a TransitionDrawable into the second image view, starts a 300 ms transition
 * on it, and asks the shared AnimationHelper to bounce that view using the owner screen's activity
 * and the value 4.
 */
package app.ui;

import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class TransitionRunnable implements Runnable {
    public final ImageView[] views;
    public final TransitionDrawable transition;

    public final LevelScreen owner;

    public TransitionRunnable(
            LevelScreen owner,
            final ImageView[] views, final TransitionDrawable transition, final AnimationHelper anim) {
        this.owner=owner;
        this.views = views;
        this.transition = transition;

    }

    @Override
    public void run() {
        // Only index 1 is used, so views must hold at least two elements or an
        // ArrayIndexOutOfBoundsException is thrown.
        views[1]
                .setImageDrawable(transition);
        transition.startTransition(300);
        AnimationHelper.instance.startBounce(
                owner.activity, 4,views[1]);
    }
}
