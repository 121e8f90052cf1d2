// Stand-in for a pending result whose result is already there: a status listener hears of it at once.
package com.google.android.gms.common.api.internal;

public class OptionalPendingResultImpl<R> {
    private final BasePendingResult<R> result;

    public OptionalPendingResultImpl(BasePendingResult<R> result) {
        this.result = result;
    }

    public void addStatusListener(s4.w_2 listener) {
        listener.onResult(result.result);
    }
}
