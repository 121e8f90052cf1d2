package app.ui;

import android.graphics.drawable.Drawable;

import com.game.ninjafingers.app.ActMain;

import java.util.Timer;
import java.util.TimerTask;

import y0.a_2;

public class DelayedDismissCallback extends a_2 {
    public final ImageLoadListener holder;

    public DelayedDismissCallback(ImageLoadListener imageLoadListener) {
        this.holder = imageLoadListener;
    }

    /**
     * When called, waits 3000 ms, then resets gameMode to 0 and closes the tutorial dialog.
     */
    @Override
    public void a(Drawable placeholder) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer's thread. gameMode is reset before the dismiss.
                ActMain.gameMode=0;
                holder.tutorial.dialog.dismiss();
                timer.cancel();

            }
        }, 3000);
    }
}
