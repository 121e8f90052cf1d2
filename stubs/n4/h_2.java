// Stand-in for the silent sign-in call: with no sign-in service it fails with status 4 (sign-in required).
package n4;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.b_2;

public class h_2 extends b_2<GoogleSignInResult> {
    public h_2(c_2 apiClient, Context context, GoogleSignInOptions options) {
        g(new GoogleSignInResult(null, new Status(4, null)));
    }
}
