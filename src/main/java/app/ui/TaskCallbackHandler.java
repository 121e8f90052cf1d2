/*
 * Serves as one of two callbacks, chosen by which constructor built it: a SyncGuard action that
 * records dropped-event counts, or a Play review task listener. source and target are stored as
 * Object and cast back in each callback, so each callback works only with the pair its matching
 * constructor stored.
 */
package app.ui;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Map;
import java.util.Set;

import metrics.DroppedEvent;
import sync.SyncGuard;
import upload.LogUploader;

public final class TaskCallbackHandler implements OnCompleteListener, SyncGuard.Action {
   public final Object source;

   public final Object target;

   /**
    * Records one dropped-event entry per map key with its Integer count under the INVALID_PAYLOD
    * reason; an empty map records nothing, and the method always returns null.
    */
   @Override
   public Object execute() {
      LogUploader uploader = (LogUploader) this.source;
      Map droppedCounts = (Map) this.target;
      for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
         uploader.eventStore.recordEventDropped(((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
      }
      return null;
   }

   /**
    * Launches the in-app review flow only when the review request succeeded; an unsuccessful task
    * does nothing, and exceptions thrown inside the try are swallowed.
    */
   @Override
   public void onComplete(Task task) {
      GameScreen prompt = (GameScreen) this.source;
      ReviewManager manager = (ReviewManager) this.target;
      try {
         if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            manager.launchReviewFlow(prompt.activity, reviewInfo).addOnCompleteListener(ReviewFlowListener.INSTANCE);
         }
      } catch (Exception e) {
         // failures of the review flow are ignored
      }
   }

   /**
    * This pair is for onComplete; the LogUploader and Map pair below is for execute.
    */
   public TaskCallbackHandler(GameScreen source, ReviewManager target) {
      this.source = source;
      this.target = target;
   }

   public TaskCallbackHandler(LogUploader source, Map target) {
      this.source = source;
      this.target = target;
   }
}
