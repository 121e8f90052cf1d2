/*
 * When a review request finishes, launches the Play in-app review flow on the board's activity.
 * The launch gets INSTANCE as its completion listener. INSTANCE has no board, so it returns at
 * once and ends the chain. A failed request, or any exception thrown while launching, ends the
 * flow without any sign to the player.
 */
package app.ui;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * LevelBoard's twin of ReviewRequestTask: once the review flow is requested, launches it on the
 * board's activity. INSTANCE is the listener for the launched flow, which needs nothing more.
 */
public final class ReviewFlowListener implements OnCompleteListener {

    /**
     * Built with a null board and manager, so onComplete returns before touching manager.
     */
    public static final ReviewFlowListener INSTANCE = new ReviewFlowListener(null, null);

    public final LevelBoard board;
    public final ReviewManager manager;

    public ReviewFlowListener(LevelBoard board, ReviewManager manager) {
        this.board = board;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task completed) {
        // This check is what makes INSTANCE a no-op and keeps manager from being dereferenced when
        // it is null.
        if (board == null) {
            return;
        }
        // Any exception inside is caught and dropped, as in ReviewRequestTask.
        try {
            // An unsuccessful request skips the launch, so getResult is only read from a
            // successful task.
            if (completed.isSuccessful()) {
                ReviewInfo reviewInfo = (ReviewInfo) completed.getResult();
                manager.launchReviewFlow(board.activity, reviewInfo).addOnCompleteListener(INSTANCE);
            }
        } catch (Exception ignored) {
        }
    }
}
