/*
 * TimerTask that dismisses its dialog and then cancels the Timer it was scheduled on, so the
 * timer's thread ends after this single run.
 */
package app.ui;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public class DialogDismissTask extends TimerTask {
    public final AlertDialog dialog;
    public final Timer timer;

    public DialogDismissTask(AlertDialog dialog, Timer timer) {
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override
    public void run() {
        dialog.dismiss();
        timer.cancel();
    }
}
