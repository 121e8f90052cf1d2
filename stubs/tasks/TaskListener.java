// Stand-in for the gms task completion listener as ReadingRecordCallback names it: the same listener as x5.d_2.
package tasks;

public interface TaskListener<T> extends x5.d_2<T> {
    void onResult(Task<T> task);

    @Override
    default void b(x5.i_2<T> task) {
        onResult(task);
    }
}
