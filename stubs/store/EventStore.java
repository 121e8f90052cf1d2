// Stand-in for the transport event store (compile only).
package store;

public class EventStore {
    public interface Query {
        void flush(data.Task task);
    }
}
