/*
 * Whatever kind it holds, run ends in a return with no lasting effect; kind 0 first reads
 * ActMain.tutorialStep into a local, then falls through to the default return.
 */
package app.ui;

import com.game.ninjafingers.app.ActMain;

public final class KindNoOpRunnable implements Runnable {
    /**
     * Shared kind-1 instance; run returns at once for it.
     */
    public static final KindNoOpRunnable NOOP = new KindNoOpRunnable(1);

    public final int kind;

    public KindNoOpRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int mode = ActMain.tutorialStep;
            default:
                return;
        }
    }
}
