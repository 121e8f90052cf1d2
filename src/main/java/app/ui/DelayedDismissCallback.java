package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.game.ninjafingers.app.ActMain;

public class DelayedDismissCallback extends Animatable2Compat.AnimationCallback {
    public final ImageLoadListener holder;

    public DelayedDismissCallback(ImageLoadListener imageLoadListener) {
        this.holder = imageLoadListener;
    }

    /**
     * When called, waits 3000 ms, then, unless the player has already tapped past the end, resets
     * tutorialStep to 0, closes the tutorial dialog and runs its finish callback, as the last tap does.
     */
    @Override
    public void onAnimationEnd(Drawable drawable) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (holder.tutorial.dialog.isShowing()) {
                    ActMain.tutorialStep=0;
                    holder.tutorial.dialog.dismiss();
                    holder.tutorial.onFinished.run();
                }
            }
        }, 3000);
    }
}
