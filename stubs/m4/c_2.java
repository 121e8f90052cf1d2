// Stand-in for a Google sign-in result: an account (or null) and a status.
package m4;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class c_2 {
    public final Status n;
    public final GoogleSignInAccount o;

    public c_2(GoogleSignInAccount account, Status status) {
        this.o = account;
        this.n = status;
    }
}
