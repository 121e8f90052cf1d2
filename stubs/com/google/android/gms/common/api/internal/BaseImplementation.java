// Stand-in for the Play services API call, a pending result.
package com.google.android.gms.common.api.internal;

public class BaseImplementation {
    public static class ApiMethodImpl<R> extends BasePendingResult<R> {
    }
}
