// Stand-in for the transport runtime's uploader; only ReviewRequestTask's unused half names it.
package q3;

public class k_2 {
    public final EventLog c = new EventLog();

    /** Its event store. */
    public static class EventLog {
        /** Records that the events were sent. */
        public void C(Iterable<?> events) {
        }
    }
}
