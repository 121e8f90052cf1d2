// Stand-in for the Play Games entry point: its scope and the client options made from an account.
package games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public class GamesSupport {
    public static final Scope scope = GoogleSignInOptions.B;

    public static ClientOptions getClientOptions(GoogleSignInAccount account) {
        return new ClientOptions(account);
    }

    /** The options a games client is made with. */
    public static final class ClientOptions {
        public ClientOptions(GoogleSignInAccount account) {
        }
    }
}
