/*
 * Drives a ProgressBar down while a countdown runs, setting it from the remaining time on each
 * tick and to zero on finish.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

public class BarCountdownTimer extends CountDownTimer {
    public final ProgressBar progressBar;

    public BarCountdownTimer(long millisInFuture, long countDownInterval, ProgressBar progressBar) {
        super(millisInFuture, countDownInterval);
        this.progressBar = progressBar;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The cast applies before dividing, so progress is whole remaining milliseconds over 50:
        // 2000 ms left gives 40.
        progressBar.setProgress((int) millisUntilFinished / 50);
    }

    @Override
    public void onFinish() {
        progressBar.setProgress(0);
    }
}
