// Stand-in for the saved sign-in store of the silent sign-in: it holds nothing.
package n4;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class o_2 {
    private static final o_2 STORE = new o_2();

    public GoogleSignInAccount b;
    public GoogleSignInOptions c;

    /**
     * Ignores the context; loads no saved sign-in.
     */
    public static o_2 a(Context context) {
        return STORE;
    }
}
