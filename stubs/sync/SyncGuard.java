// Stand-in for the transport runtime's synchronization guard as TaskCallbackHandler's unused half names it.
package sync;

public interface SyncGuard {
    interface Action {
        Object execute();
    }
}
