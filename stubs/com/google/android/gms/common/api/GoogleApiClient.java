// Stand-in for the Play services API client: a call is run when it is made, so it comes back as it is.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BaseImplementation;

public class GoogleApiClient {
    public <T extends BaseImplementation.ApiMethodImpl<?>> T enqueue(T call) {
        return call;
    }
}
