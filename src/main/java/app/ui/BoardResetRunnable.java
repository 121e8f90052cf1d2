/*
 * Runnable that makes the board's retry/back layout visible, calls showResults on the board, then
 * sets the board's busyState back to 0.
 */
package app.ui;

import android.view.View;

public class BoardResetRunnable implements Runnable {
    public final LevelBoard board;

    public BoardResetRunnable(LevelBoard board) {
        this.board = board;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.board.layoutRetryBack.setVisibility(View.VISIBLE);
        this.board.showResults();
        this.board.busyState = 0;
    }
}
