// Stand-in for the gms Task (obfuscated spelling of tasks.TaskHandle): complete when made, listeners run on the calling thread.
package x5;

import android.app.Activity;

import tasks.CompleteListener;
import tasks.TaskHandleImpl;

public class i_2<T> extends TaskHandleImpl<T> {
    /** The result, throwing the failure when it is an API failure. */
    public T m(Class<?> failureType) throws p4.a_2 {
        if (failure instanceof p4.a_2 && failureType.isInstance(failure)) {
            throw (p4.a_2) failure;
        }
        return getResult();
    }

    /** The result. */
    public T l() {
        return getResult();
    }

    /** Adds a completion listener. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2<T> d(d_2<?> listener) {
        whenComplete(() -> ((d_2) listener).b(this));
        return this;
    }

    /** Adds a completion listener for an activity. */
    public i_2<T> b(Activity activity, CompleteListener<T> listener) {
        addCompleteListener(activity, listener);
        return this;
    }
}
