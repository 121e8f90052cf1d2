// Stand-in for the transport runtime's synchronization guard; only ReviewRequestTask's unused half names it.
package s3;

public interface b_2 {
    /** A critical section. */
    interface a_2 {
        Object c();
    }
}
