package app.ui;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * source and payload are Object because each constructor serves one callback. c() expects the
 * (q3.k_2, Iterable) pair and onComplete() expects the (GameScreen, ReviewManager) pair.
 */
public final class ReviewRequestTask implements OnCompleteListener, s3.b_2.a_2 {

    public final Object source;
    public final Object payload;

    // Launches the in-app review flow for GameScreen
    public ReviewRequestTask(GameScreen source, ReviewManager payload) {
        this.source = source;
        this.payload = payload;
    }

    public ReviewRequestTask(q3.k_2 source, Iterable payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override
    public Object c() {
        q3.k_2 uploader = (q3.k_2) source;
        Iterable events = (Iterable) payload;

        uploader.c.C(events);
        return null;
    }

    @Override
    public void onComplete(Task completed) {
        // A wrong pair throws ClassCastException here, outside the try.
        GameScreen screen = (GameScreen) source;
        ReviewManager reviewManager = (ReviewManager) payload;

        // Any exception inside is caught and dropped.
        try {
            if (completed.isSuccessful()) {
                ReviewInfo reviewInfoObject = (ReviewInfo) completed.getResult();
                Task launchTask = reviewManager.launchReviewFlow(screen.activity, reviewInfoObject);

                launchTask.addOnCompleteListener(ReviewFlowListener.INSTANCE);
            }
        } catch (Exception ignored) {
        }
    }
}
