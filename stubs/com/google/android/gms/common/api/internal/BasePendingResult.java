// Stand-in for a Play services pending result: it holds the result it is given.
package com.google.android.gms.common.api.internal;

public class BasePendingResult<R> {
    public R result;

    /** Sets the result. */
    public void g(R result) {
        this.result = result;
    }
}
