/*
 * Plays a short punch sound on click when DialogHelper.soundOn is set, opens the how-to-play
 * dialog, then dismisses the given dialog half a second later. The dismissal runs from a
 * java.util.Timer, so it happens off the click's thread.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.game.ninjafingers.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedDismissListener implements View.OnClickListener {

    public final Context context;
    public final AlertDialog dialog;

    public DelayedDismissListener(Context context, Runnable onFinished, AlertDialog dialog) {
        this.context =context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(DialogHelper.soundOn) {
            final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.punch1);
            // Each click makes its own player, and this listener frees that player once the sound
            // ends.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
        DialogHelper.showHowToPlayDialog(context);
        final Timer timer = new Timer();
        // One-shot task after 500 ms; the new dialog is already showing when the old one goes
        // away.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                // Cancelling after the single run ends the Timer's background thread, which would
                // otherwise stay alive.
                timer.cancel();
            }
        }, 500);
    }
}
