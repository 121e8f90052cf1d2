// Stand-in for a sign-in options extension; the game only copies them.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
}
