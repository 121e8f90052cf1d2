// Stand-in for the in-app review manager as TaskCallbackHandler names it: the launch completes at once and shows nothing.
package review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import tasks.TaskResult;

public class AdRequest {
    public TaskResult launchFlow(Activity activity, ReviewInfo reviewInfo) {
        return new g6.l_2(null);
    }
}
