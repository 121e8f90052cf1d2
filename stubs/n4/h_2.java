// Stand-in for the silent sign-in call: with no sign-in service it fails with status 4 (sign-in required).
package n4;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

public class h_2 extends BaseImplementation.ApiMethodImpl<GoogleSignInResult> {
    public h_2(GoogleApiClient apiClient, Context context, GoogleSignInOptions options) {
        // Ignores every argument and always fails, asking no sign-in service.
        setResult(new GoogleSignInResult(null, new Status(4, null)));
    }
}
