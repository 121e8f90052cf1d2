// Stand-in for the sign-in intent helpers and their log: the intent names no activity, so no sign-in screen answers.
package auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

public class SignInIntents {
    public static final Logger logger = new Logger("SignIn");

    public static Intent create(Context context, GoogleSignInOptions options) {
        return new Intent();
    }
}
