// Stand-in for the helper that turns a pending result into a task; a failed status becomes an ApiException.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class PendingResultUtil {
    public static final StatusConverter a = ApiExceptionUtil::fromStatus;

    public interface ResultConverter<R, T> {
        T convert(R result);
    }

    public interface StatusConverter {
        ApiException convert(Status status);
    }
}
