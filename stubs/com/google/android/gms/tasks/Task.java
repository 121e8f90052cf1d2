// Stand-in for the gms Task: completed through Tasks or its TaskCompletionSource on the calling thread, which then
// runs its listeners.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception failure;

    Task() {
    }

    void setResult(TResult result) {
        this.result = result;
        finish();
    }

    void setException(Exception failure) {
        this.failure = failure;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable listener : pending) {
            listener.run();
        }
        pending.clear();
    }

    /** Runs the listener now if the task is complete, else when it completes. */
    private void whenComplete(Runnable listener) {
        if (complete) {
            // Runs at once on the calling thread; the library posts to the main thread.
            listener.run();
        } else {
            pending.add(listener);
        }
    }

    public boolean isSuccessful() {
        return complete && failure == null;
    }

    public TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (failure != null) {
            // The library wraps a failure in RuntimeExecutionException; here it is a plain
            // RuntimeException.
            throw new RuntimeException(failure);
        }
        return result;
    }

    /** The result, throwing the failure when it is of the given type. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(failure)) {
            throw exceptionType.cast(failure);
        }
        return getResult();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    /**
     * The activity is ignored; the library unregisters the listener when it stops.
     */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    /** The listener runs on the executor, and only if the task succeeded. */
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }
}
