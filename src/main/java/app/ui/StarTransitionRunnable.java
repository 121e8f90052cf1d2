/*
 * Runnable that starts a bounce animation on the first star image of the level screen's result
 * dialog.
 */
package app.ui;

import android.widget.ImageView;

/**
 * First star step of LevelScreen's result dialog, the twin of ImageUpdateRunnable: bounces
 * views[0].
 */
public class StarTransitionRunnable implements Runnable {
    public final ImageView[] views;
    public final LevelScreen owner;

    public StarTransitionRunnable(LevelScreen owner, AnimationHelper instance, ImageView[] views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public void run() {
        // views needs at least one entry. The bounce runs through the shared
        // AnimationHelper.instance, with the owner's activity as context.
        AnimationHelper.instance.startBounce(owner.activity, 4, views[0]);
    }
}
