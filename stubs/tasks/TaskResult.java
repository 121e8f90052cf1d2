// Stand-in for the Play Core task as TaskCallbackHandler names it: already succeeded; a listener runs at once.
package tasks;

public class TaskResult {
    private final Object result;

    public TaskResult(Object result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public Object getResult() {
        return result;
    }

    public TaskResult addListener(CompletionListener listener) {
        listener.onComplete(this);
        return this;
    }
}
