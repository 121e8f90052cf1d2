package app.ui;

import com.game.ninjafingers.app.ActMain;

public final class NoopRunnable implements Runnable {
    /**
     * Shared kind-1 instance; run returns at once for it.
     */
    public static final NoopRunnable NOOP = new NoopRunnable(1);

    public final int kind;

    public NoopRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int mode = ActMain.gameMode;
            default:
                return;
        }
    }
}
