// Stand-in for the Play Core task completion listener as TaskCallbackHandler names it.
package tasks;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
