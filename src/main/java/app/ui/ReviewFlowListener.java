package app.ui;

import com.google.android.play.core.review.ReviewInfo;

/**
 * LevelBoard's twin of ReviewRequestTask: once the review flow is requested, launches it on the
 * board's activity. INSTANCE is the listener for the launched flow, which needs nothing more.
 */
public final class ReviewFlowListener implements g6.a_2 {

    public static final ReviewFlowListener INSTANCE = new ReviewFlowListener(null, null);

    public final LevelBoard board;
    public final d6.d_2 manager;

    public ReviewFlowListener(LevelBoard board, d6.d_2 manager) {
        this.board = board;
        this.manager = manager;
    }

    @Override
    public void e(g6.l_2 completed) {
        if (board == null) {
            return;
        }
        // Any exception inside is caught and dropped, as in ReviewRequestTask.
        try {
            if (completed.c()) {
                ReviewInfo reviewInfo = (ReviewInfo) completed.b();
                manager.a(board.activity, reviewInfo).a(INSTANCE);
            }
        } catch (Exception ignored) {
        }
    }
}
