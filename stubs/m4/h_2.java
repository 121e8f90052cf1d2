// Stand-in for the converter from a sign-in result to its account.
package m4;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.internal.PendingResultUtil;

public class h_2 implements PendingResultUtil.ResultConverter<GoogleSignInResult, GoogleSignInAccount> {
    @Override
    public GoogleSignInAccount convert(GoogleSignInResult result) {
        return result.getSignInAccount();
    }
}
