// Stand-in for the listener that turns a sign-in pending result into a task: the account on success, else the failure.
package s4;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.internal.OptionalPendingResultImpl;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public class w_2 {
    public final TaskCompletionSource taskSource;
    public final m4.h_2 converter;
    public final PendingResultUtil.StatusConverter statusConverter;

    public w_2(OptionalPendingResultImpl pendingResult, TaskCompletionSource taskSource, m4.h_2 converter,
               PendingResultUtil.StatusConverter statusConverter) {
        this.taskSource = taskSource;
        this.converter = converter;
        this.statusConverter = statusConverter;
    }

    @SuppressWarnings("unchecked")
    public void onResult(Object result) {
        GoogleSignInResult signIn = (GoogleSignInResult) result;
        if (signIn.getStatus().isSuccess()) {
            taskSource.setResult(converter.convert(signIn));
        } else {
            taskSource.setException(statusConverter.convert(signIn.getStatus()));
        }
    }
}
