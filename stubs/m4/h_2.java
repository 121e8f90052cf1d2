// Stand-in for the converter from a sign-in result to its account.
package m4;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class h_2 {
    public Object a(GoogleSignInResult result) {
        return result.getSignInAccount();
    }
}
