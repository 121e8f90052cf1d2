// Stand-in for the Google sign-in account store: empty, so nobody is signed in, until a test calls setLastAccount.
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public class SignInAccounts {
    private static volatile GoogleSignInAccount lastAccount;

    public static GoogleSignInAccount getLastAccount(Context context) {
        return lastAccount;
    }

    /** An account here holds every scope. */
    public static boolean hasScope(GoogleSignInAccount account, Scope scope) {
        return account != null;
    }

    /** For tests: signs the given account in, or nobody with null. Sign-out clears it too. */
    public static void setLastAccount(GoogleSignInAccount account) {
        lastAccount = account;
    }
}
