// Stand-in for the gms task factory: tasks already complete.
package x5;

public class l_2 {
    /** A task that succeeded with the result. */
    public static <T> i_2<T> d(T result) {
        i_2<T> task = new i_2<>();
        task.setResult(result);
        return task;
    }

    /** A task that failed. */
    public static <T> i_2<T> c(Exception failure) {
        i_2<T> task = new i_2<>();
        task.setException(failure);
        return task;
    }
}
