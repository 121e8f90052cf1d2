// Stand-in for the Google sign-in statics: no account is stored, so nobody is signed in, until a test calls
// setLastAccount.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Scope;

public class GoogleSignIn {
    private static volatile GoogleSignInAccount lastAccount;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // The context is ignored, so every caller shares this one static account.
        return lastAccount;
    }

    /** An account here holds every scope. */
    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** For tests: signs the given account in, or nobody with null. Sign-out clears it too. */
    public static void setLastAccount(GoogleSignInAccount account) {
        lastAccount = account;
    }
}
