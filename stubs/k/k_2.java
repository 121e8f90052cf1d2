// Stand-in for the helper that turns a failed status into an API failure.
package k;

import com.google.android.gms.common.api.Status;

public class k_2 {
    public static p4.a_2 a(Status status) {
        return new p4.a_2(status);
    }
}
