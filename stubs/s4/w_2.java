// Stand-in for the listener that turns a sign-in pending result into a task: the account on success, else the failure.
package s4;

import com.google.android.gms.tasks.TaskCompletionSource;

public class w_2 {
    public final TaskCompletionSource taskSource;
    public final m4.h_2 converter;

    public w_2(q4.j_2 pendingResult, TaskCompletionSource taskSource, m4.h_2 converter, y1.c_2 statusConverter) {
        this.taskSource = taskSource;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public void onResult(Object result) {
        m4.c_2 signIn = (m4.c_2) result;
        if (signIn.n.C0()) {
            taskSource.setResult(converter.a(signIn));
        } else {
            taskSource.setException(k.k_2.a(signIn.n));
        }
    }
}
