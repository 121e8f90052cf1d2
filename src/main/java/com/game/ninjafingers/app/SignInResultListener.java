/*
 * Adapts a Google Sign-In task to PlayServicesManager.SignInCallback, calling onSignInSucceeded
 * for a successful task and onSignInFailed otherwise, and keeps only the callback, ignoring the
 * manager argument.
 */
package com.game.ninjafingers.app;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SignInResultListener implements OnCompleteListener<GoogleSignInAccount> {
    public final PlayServicesManager.SignInCallback callback;

    public SignInResultListener(PlayServicesManager playServicesManager, PlayServicesManager.SignInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
            callback.onSignInSucceeded();
        } else {
            callback.onSignInFailed();
        }
    }
}
