// Stand-in for the gms task factory: tasks already complete.
package com.google.android.gms.tasks;

public class Tasks {
    /** A task that succeeded with the result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.setResult(result);
        return task;
    }

    /** A task that failed. */
    public static <TResult> Task<TResult> forException(Exception failure) {
        Task<TResult> task = new Task<>();
        task.setException(failure);
        return task;
    }
}
