/*
 * Timer task that dismisses the given dialog and then cancels the timer it was given, so that
 * timer runs no further scheduled tasks.
 */
package app.ui;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public class DismissTimerTask extends TimerTask {
    public final AlertDialog dialog;
    public final Timer timer;

    public DismissTimerTask(AlertDialog dialog, Timer timer) {
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.dialog.dismiss();
        this.timer.cancel();
    }
}
