// Stand-in for the Google sign-in client: no sign-in service (mode 3); sign-out clears the stored account at once.
package signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AccountClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public AccountClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity;
        this.options = options;
    }

    /** 3: no sign-in service on this device, so the fallback sign-in is used. */
    public int getSignInMode() {
        return 3;
    }

    public Task<Void> signOut() {
        SignInAccounts.setLastAccount(null);
        return Tasks.forResult(null);
    }
}
