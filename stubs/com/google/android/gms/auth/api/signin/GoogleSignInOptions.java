// Stand-in for the Google sign-in options: plain data that the game copies and compares.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope A = new Scope("openid");
    public static final Scope B = new Scope("games_lite");
    public static final Scope C = new Scope("games");
    /** The default games sign-in options: the games-lite scope only. */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(List.of(B)), null,
            false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> o;
    public final Account p_3;
    public final boolean q;
    public final boolean r;
    public final boolean s;
    public final String t;
    public final String u;
    public final Map<Integer, GoogleSignInOptionsExtensionParcelable> v;
    public final String w;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        // The version argument is not stored; the other nine values are kept as given, with no
        // copy of the list or map.
        o = scopes;
        p_3 = account;
        q = idTokenRequested;
        r = serverAuthCodeRequested;
        s = forceCodeForRefreshToken;
        t = serverClientId;
        u = hostedDomain;
        v = extensions;
        w = logSessionId;
    }

    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> E0(Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions) {
        return new HashMap<>(extensions);
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(o);
    }
}
