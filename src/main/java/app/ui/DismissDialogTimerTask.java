/*
 * Timer task that dismisses the given dialog and then cancels the given Timer, so that timer runs
 * no further tasks.
 */
package app.ui;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public class DismissDialogTimerTask extends TimerTask {
    public final AlertDialog dialog;
    public final Timer timer;

    public DismissDialogTimerTask(AlertDialog dialog, Timer timer) {
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override
    public void run() {
        dialog.dismiss();
        timer.cancel();
    }
}
