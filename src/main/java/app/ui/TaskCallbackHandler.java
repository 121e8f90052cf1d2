package app.ui;

import com.google.android.play.core.review.ReviewInfo;

import java.util.Map;
import java.util.Set;

import metrics.DroppedEvent;
import review.AdRequest;
import sync.SyncGuard;
import tasks.CompletionListener;
import tasks.TaskResult;
import upload.LogUploader;

/**
 * Serves two callbacks. The constructor used decides what source and target hold, and only the
 * matching method may be called, or its casts fail.
 */
public final class TaskCallbackHandler implements CompletionListener, SyncGuard.Action {
   public final Object source;

   public final Object target;

   @Override
   public Object execute() {
      LogUploader uploader = (LogUploader) this.source;
      Map droppedCounts = (Map) this.target;
      // Keys are the names passed third and values the Integer counts; every entry is recorded
      // with INVALID_PAYLOD.
      for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
         uploader.eventStore.recordEventDropped(((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
      }
      return null;
   }

   @Override
   public void onComplete(TaskResult task) {
      GameScreen prompt = (GameScreen) this.source;
      AdRequest manager = (AdRequest) this.target;
      try {
         // The flow is launched only on success, so getResult is never read for a failed task.
         if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            manager.launchFlow(prompt.activity, reviewInfo).addListener(ReviewFlowListener.INSTANCE);
         }
      } catch (Exception e) {
         // failures of the review flow are ignored
      }
   }

   public TaskCallbackHandler(GameScreen source, AdRequest target) {
      this.source = source;
      this.target = target;
   }

   public TaskCallbackHandler(LogUploader source, Map target) {
      this.source = source;
      this.target = target;
   }
}
