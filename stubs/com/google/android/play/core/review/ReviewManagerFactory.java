// Stand-in for the in-app review manager's factory: the request succeeds at once; the launch completes at once and
// shows nothing.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                // Ignores both arguments and shows nothing, unlike Play Core's review flow.
                return new Task<>(null);
            }
        };
    }
}
