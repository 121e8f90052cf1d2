// Stand-in for the helper that turns a failed status into an API failure.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionUtil {
    public static ApiException fromStatus(Status status) {
        // Always a plain ApiException; the library gives a ResolvableApiException when the status
        // has a resolution.
        return new ApiException(status);
    }
}
