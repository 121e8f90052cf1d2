/*
 * Runnable whose work is chosen by kind: the shared instance uses kind 1, which returns at once,
 * and kind 0 only copies ActMain.tutorialStep into a local before returning.
 */
package app.ui;

import com.game.ninjafingers.app.ActMain;

public final class ActMainRunnable implements Runnable {
    public static final ActMainRunnable instance = new ActMainRunnable(1);
    public final int kind;

    public ActMainRunnable(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                int tutorialStep = ActMain.tutorialStep;
                return;
            }
            default:
                return;
        }
    }
}
