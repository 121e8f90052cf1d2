// Stand-in for the Play services log (obfuscated spelling of auth.SignInIntents.Logger).
package c4;

import auth.SignInIntents;

public class m0_2 extends SignInIntents.Logger {
    public m0_2(String tag) {
        super(tag);
    }

    /** Logs at debug level. */
    public void a(String message) {
        debug(message);
    }
}
