package app.ui;

import com.google.android.play.core.review.ReviewInfo;

/**
 * source and payload are Object because each constructor serves one callback. c() expects the
 * (q3.k_2, Iterable) pair and e() expects the (GameScreen, d6.d_2) pair.
 */
public final class ReviewRequestTask implements g6.a_2, s3.b_2.a_2 {

    public final Object source;
    public final Object payload;

    // Launches the in-app review flow for GameScreen
    public ReviewRequestTask(GameScreen source, d6.d_2 payload) {
        this.source = source;
        this.payload = payload;
    }

    public ReviewRequestTask(q3.k_2 source, Iterable payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override
    public Object c() {
        q3.k_2 skillsFragment = (q3.k_2) source;
        Iterable Ninja = (Iterable) payload;

        skillsFragment.c.C(Ninja);
        return null;
    }

    @Override
    public void e(g6.l_2 completed) {
        // A wrong pair throws ClassCastException here, outside the try.
        GameScreen gsContext = (GameScreen) source;
        d6.d_2 rm = (d6.d_2) payload;

        // Any exception inside is caught and dropped.
        try {
            if (completed.c()) {
                ReviewInfo reviewInfoObject = (ReviewInfo) completed.b();
                g6.l_2 launchTask = rm.a(gsContext.activity, reviewInfoObject);

                launchTask.a(ReviewFlowListener.INSTANCE);
            }
        } catch (Exception ignored) {
        }
    }
}
