// Stand-in for a pending result set by the caller.
package p4;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class j_2<R> extends BasePendingResult<R> {
    public j_2(GoogleApiClient apiClient) {
    }
}
