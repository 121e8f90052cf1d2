// Stand-in for a pending result whose result is already there: a status listener hears of it at once.
package q4;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class j_2<R> {
    public final BasePendingResult<R> result;

    public j_2(BasePendingResult<R> result) {
        this.result = result;
    }

    /** Adds a status listener. */
    public void c(s4.w_2 listener) {
        listener.onResult(result.result);
    }
}
