// Stand-in for the Google sign-in statics (obfuscated spelling of signin.SignInAccounts, same store).
package m4;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import signin.SignInAccounts;

public class a_2 extends SignInAccounts {
    /** The last signed-in account. */
    public static GoogleSignInAccount a(Context context) {
        return getLastAccount(context);
    }

    /** Whether the account holds the scopes: an account here holds every scope. */
    public static boolean b(GoogleSignInAccount account, Scope... scopes) {
        return account != null;
    }
}
