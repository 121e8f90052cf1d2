// Stand-in for the transport runtime's uploader as TaskCallbackHandler's unused half names it.
package upload;

import metrics.DroppedEvent;

public class LogUploader {
    public final EventCounter eventStore = new EventCounter();

    /** Its event store. */
    public static class EventCounter {
        public void recordEventDropped(long count, DroppedEvent.Reason reason, String logSource) {
        }
    }
}
