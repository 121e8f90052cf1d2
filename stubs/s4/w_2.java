// Stand-in for the listener that turns a sign-in pending result into a task: the account on success, else the failure.
package s4;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.internal.ApiExceptionUtil;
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
        GoogleSignInResult signIn = (GoogleSignInResult) result;
        if (signIn.getStatus().isSuccess()) {
            taskSource.setResult(converter.a(signIn));
        } else {
            taskSource.setException(ApiExceptionUtil.fromStatus(signIn.getStatus()));
        }
    }
}
