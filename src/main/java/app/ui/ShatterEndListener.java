/*
 * Removes a finished shard animator from its ShatterView's list, so that view's later onDraw
 * passes stop drawing it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ShatterEndListener extends AnimatorListenerAdapter {

    public final ShatterView shatterView;

    public ShatterEndListener(ShatterView shatterView) {
        this.shatterView = shatterView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        shatterView.shards.remove(animation);
    }
}
