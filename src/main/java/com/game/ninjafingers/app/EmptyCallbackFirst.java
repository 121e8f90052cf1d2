package com.game.ninjafingers.app;

import android.view.View;

/**
 * Sign-in callback that ignores both outcomes. The listener passed in is not kept.
 */
public class EmptyCallbackFirst implements PlayServicesManager.SignInCallback {
    public EmptyCallbackFirst(View.OnClickListener listener) { }

    @Override
    public void onSignInSucceeded() {

    }

    @Override
    public void onSignInFailed() {

    }
}
