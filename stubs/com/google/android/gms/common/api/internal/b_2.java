// Stand-in for a Play services API call, a pending result.
package com.google.android.gms.common.api.internal;

public class b_2<R> extends BasePendingResult<R> {
}
