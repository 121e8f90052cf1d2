// Stand-in for the Play Core task completion listener (obfuscated spelling of tasks.CompletionListener).
package g6;

import tasks.CompletionListener;
import tasks.TaskResult;

public interface a_2 extends CompletionListener {
    void e(l_2 task);

    @Override
    default void onComplete(TaskResult task) {
        e((l_2) task);
    }
}
