package app.ui;

import com.game.ninjafingers.app.ActMain;

/**
 * Shared callback that reads gameMode and ignores the result.
 */
public final class NoOpListener implements z3.c_2 {
    public static final NoOpListener instance = new NoOpListener();

    @Override // z3.c_2
    public final void a(z3.b_2 result) {
        int count = ActMain.gameMode;
    }
}
