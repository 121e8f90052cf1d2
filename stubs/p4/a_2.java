// Stand-in for the Play services API failure, carrying its status.
package p4;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
    public final Status n;

    public a_2(Status status) {
        super(status.o + ": " + status.message);
        this.n = status;
    }
}
