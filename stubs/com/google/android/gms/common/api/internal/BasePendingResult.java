// Stand-in for a Play services pending result: it holds the result it is given.
package com.google.android.gms.common.api.internal;

public class BasePendingResult<R> {
    R result;

    public final void setResult(R result) {
        // Only stores the result; the library also wakes waiters and listeners and refuses a
        // second set.
        this.result = result;
    }
}
