/*
 * A Runnable whose behavior depends on a fixed mode set at construction; NOOP holds mode 0, which
 * returns at once, and TRIGGER holds mode 1, which takes the default branch.
 */
package app.ui;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class MarkerRunnable implements Runnable {



    public static final MarkerRunnable NOOP = new MarkerRunnable(0);
    public static final MarkerRunnable TRIGGER = new MarkerRunnable(1);
    public final int mode;
    public MarkerRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            default:
                int innerInt = AlarmManagerSchedulerBroadcastReceiver.a;
        }
    }
}
