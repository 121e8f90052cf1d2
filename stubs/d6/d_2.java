// Stand-in for the in-app review manager (obfuscated spelling of review.AdRequest): the request succeeds at once.
package d6;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import review.AdRequest;

public class d_2 extends AdRequest {
    public d_2(h_2 service) {
    }

    /** Requests the review flow. */
    public g6.l_2 b() {
        return new g6.l_2(new ReviewInfo());
    }

    /** Launches the review flow. */
    public g6.l_2 a(Activity activity, ReviewInfo reviewInfo) {
        return (g6.l_2) launchFlow(activity, reviewInfo);
    }
}
