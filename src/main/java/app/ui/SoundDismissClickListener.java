/*
 * On click, plays punch1 when DialogHelper.soundOn is set and opens the how-to-play dialog. It
 * dismisses the given dialog 500 ms later from a one-shot Timer.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.game.ninjafingers.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class SoundDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Context context;

    public SoundDismissClickListener(Context context, Runnable runnable, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if(DialogHelper.soundOn) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.punch1);
            // Each click gets its own player, which is released when the clip ends.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
        DialogHelper.showHowToPlayDialog(context);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                dialog.dismiss();

                // Cancelling after the single task lets the timer's thread end.
                timer.cancel();

            }
        }, 500);

    }


}
