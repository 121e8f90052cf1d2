// Stand-in for the transport runtime's dropped-event metric as TaskCallbackHandler's unused half names it.
package metrics;

public class DroppedEvent {
    public enum Reason {
        INVALID_PAYLOD
    }
}
