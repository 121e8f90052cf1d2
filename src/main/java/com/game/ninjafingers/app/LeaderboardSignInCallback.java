/*
 * Sign-in callback whose success and failure handlers do nothing.
 */
package com.game.ninjafingers.app;

import android.view.View;

/**
 * Sign-in callback that ignores both outcomes. The listener passed in is not kept.
 */
public class LeaderboardSignInCallback implements PlayServicesManager.SignInCallback {
    /**
     * The listener argument is accepted so callers can pass one, but no field holds it.
     */
    public LeaderboardSignInCallback(View.OnClickListener listener) { }

    @Override
    public void onSignInSucceeded() {

    }

    @Override
    public void onSignInFailed() {

    }
}
