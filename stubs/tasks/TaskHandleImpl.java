// Stand-in for the gms task: completed by setResult/setException on the calling thread, which then runs its listeners.
package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskHandleImpl<T> extends TaskHandle<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    protected Exception failure;

    public void setResult(T result) {
        this.result = result;
        finish();
    }

    public void setException(Exception failure) {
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
    protected void whenComplete(Runnable listener) {
        if (complete) {
            listener.run();
        } else {
            pending.add(listener);
        }
    }

    @Override
    public boolean isSuccessful() {
        return complete && failure == null;
    }

    @Override
    public T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
        return result;
    }

    @Override
    public TaskHandle<T> addCompleteListener(Activity activity, CompleteListener<T> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    /** The listener runs on the executor, and only if the task succeeded. */
    public TaskHandleImpl<T> addSuccessListener(Executor executor, SuccessListener<? super T> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }
}
