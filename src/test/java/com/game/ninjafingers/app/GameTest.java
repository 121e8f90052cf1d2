package com.game.ninjafingers.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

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

    /**
     * Advances the main looper's clock, running what falls due in order; use instead of idle() while
     * a runnable re-posts itself: one that re-posts with delay 0 runs once a millisecond.
     */
    protected void idleFor(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        Set<Runnable> ranNow = new HashSet<>();
        long at = -1;
        for (long next; (next = looper.getNextScheduledTaskTime().toMillis()) != 0 && next <= end; ) {
            long now = Math.max(next, SystemClock.uptimeMillis());
            if (now != at) {
                ranNow.clear();
                at = now;
            }
            Message head = nextMessage();
            if (head != null && head.getCallback() != null && !ranNow.add(head.getCallback())) {
                if (now >= end) break;
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                continue;
            }
            looper.runOneTask();
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
    }

    private static Message nextMessage() {
        try {
            Field messages = MessageQueue.class.getDeclaredField("mMessages");
            messages.setAccessible(true);
            return (Message) messages.get(Looper.getMainLooper().getQueue());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with this id on the current screen and runs what the click posted. */
    protected void click(int id) {
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        idle();
    }

    /** Clicks the shown view whose text is this string (for menu buttons without an id). */
    protected void clickText(int textId) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(textId), View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) throw new AssertionError("no view " + activity.getString(textId));
        found.get(0).performClick();
        idle();
    }
}
