// Stand-in for the Google sign-in account: nobody is signed in unless a test puts one in GoogleSignIn
// or delivers one in a sign-in result (a Parcelable extra of the result intent).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    /** Expiry time in seconds. */
    public long u;

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            GoogleSignInAccount account = new GoogleSignInAccount();
            // Only the expiry travels in the parcel; the real account also carries its id, email
            // and scopes.
            account.u = in.readLong();
            return account;
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(u);
    }
}
