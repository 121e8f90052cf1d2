// Stand-in for the sign-in intent helpers: the intent names no activity, so no sign-in screen answers.
package auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInIntents {
    public static final Logger logger = new Logger("SignIn");

    public static Intent create(Context context, GoogleSignInOptions options) {
        return new Intent();
    }

    /** The sign-in log. */
    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }
}
