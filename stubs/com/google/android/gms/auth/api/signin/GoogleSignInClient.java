// Stand-in for the Google sign-in client: no sign-in service (mode 3); sign-out clears the stored account at once.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    /** Turns a sign-in result into its account. */
    public static final m4.h_2 k = new m4.h_2();

    private final GoogleApiClient apiClient = new GoogleApiClient();
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity;
        this.options = options;
    }

    public GoogleApiClient asGoogleApiClient() {
        return apiClient;
    }

    public Context getApplicationContext() {
        return context;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    /** 3: no sign-in service on this device, so the fallback sign-in is used. */
    public int getSignInMode() {
        return 3;
    }

    public Task<Void> signOut() {
        GoogleSignIn.setLastAccount(null);
        // The task is already finished, so a listener added to it runs at once on the caller's
        // thread.
        return Tasks.forResult(null);
    }
}
