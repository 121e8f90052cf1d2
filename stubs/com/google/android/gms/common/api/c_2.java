// Stand-in for the Play services API client: a call is run when it is made, so it comes back as it is.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.b_2;

public class c_2 {
    /** Enqueues the call. */
    public b_2 a(b_2 call) {
        return call;
    }
}
