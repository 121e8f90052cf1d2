// Stand-in for the Google sign-in client (obfuscated spelling of signin.AccountClient).
package m4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.c_2;

import signin.AccountClient;

public class b_2 extends AccountClient {
    public static final h_2 k = new h_2();

    public final c_2 h = new c_2();
    public final Context a;
    public final GoogleSignInOptions d;

    public b_2(Activity activity, GoogleSignInOptions options) {
        super(activity, options);
        a = context;
        d = options;
    }

    /** The sign-in mode. */
    public int f() {
        return getSignInMode();
    }
}
