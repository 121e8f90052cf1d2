package com.game.ninjafingers.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import gamesimpl.PlayGamesRecord;
import signin.SignInAccounts;

/** Base of the job tests: starts ActMain as the host does and drives the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<ActMain> controller;
    protected ActMain activity;

    @Before
    public void resetStatics() {
        PlayGamesRecord.clear();
        SignInAccounts.setLastAccount(null);
        ActMain.interstitialAd = null;
    }

    /** Starts ActMain (created, started, resumed) and lets the main menu appear. */
    protected ActMain start() {
        controller = Robolectric.buildActivity(ActMain.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper's clock; use instead of idle() while a runnable re-posts itself. */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the view with this id on the current screen and runs what the click posted. */
    protected void click(int id) {
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        idle();
    }
}
