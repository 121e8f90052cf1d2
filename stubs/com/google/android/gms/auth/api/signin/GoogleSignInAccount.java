// Stand-in for the Google sign-in account: nobody is signed in unless a test puts one in signin.SignInAccounts.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    /** Expiry time in seconds. */
    public long u;
}
