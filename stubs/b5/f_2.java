// Stand-in for the Play Games entry point (obfuscated spelling of games.GamesSupport).
package b5;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import games.GamesSupport;

public class f_2 extends GamesSupport {
    public static final Scope a = scope;

    public static ClientOptions a(GoogleSignInAccount account) {
        return getClientOptions(account);
    }
}
