/*
 * Shared runnable whose run only copies ActMain.tutorialStep into a local and discards it,
 * changing no state.
 */
package app.ui;

import com.game.ninjafingers.app.ActMain;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        int currentTutorialStep = ActMain.tutorialStep;
    }
}
