/*
 * Base class for the Robolectric tests of the game. Each test first clears static state, then
 * calls start() to bring up ActMain through a controller. From then on the test moves the main
 * looper forward with idle(), which runs until the queue is quiet, or with idleFor(), which runs a
 * fixed span of clock time. The helpers click views by id or text, send touch events, write rows
 * straight into the game database and look up the result dialog. Every helper that uses activity
 * needs start() to have run first.
 */
package com.game.ninjafingers.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import com.google.android.gms.games.PlayGamesRecord;

/** Base of the job tests: starts ActMain as the host does and drives the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Both this and activity are null until start() runs, so a helper that reads activity before
     * then fails with a NullPointerException.
     */
    protected ActivityController<ActMain> controller;
    protected ActMain activity;

    /**
     * These are static fields, so they outlive a single activity. Without this reset, a record, a
     * signed-in account or an ad left by one test would be seen by the next one.
     */
    @Before
    public void resetStatics() {
        PlayGamesRecord.clear();
        GoogleSignIn.setLastAccount(null);
        ActMain.interstitialAd = null;
    }

    /**
     * Closes the dialogs still open, so that a game timer which closes one later from its own thread,
     * while the next test runs, finds it closed already.
     */
    @After
    public void dismissDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }

    /** Starts ActMain (created, started, resumed) and lets the main menu appear. */
    protected ActMain start() {
        // setup() takes the activity through create, start and resume. The idle() call after it
        // runs the tasks those callbacks posted.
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
        // The end time is taken from the clock once, at entry. Tasks that come due later than that
        // stay queued for the next call.
        long end = SystemClock.uptimeMillis() + millis;
        // Holds the callbacks already run at the current clock time. Without it, a runnable that
        // re-posts itself with delay 0 would keep the loop at the same millisecond forever.
        Set<Runnable> ranNow = new HashSet<>();
        long at = -1;
        for (Message next; (next = nextMessage()) != null && next.getWhen() <= end; ) {
            // A message that fell due in the past runs at the current time, so now never trails
            // the clock.
            long now = Math.max(next.getWhen(), SystemClock.uptimeMillis());
            // When the clock moves on, the record of what ran is cleared, so a re-posting runnable
            // may run once per millisecond.
            if (now != at) {
                ranNow.clear();
                at = now;
            }
            // A callback seen twice at the same time is not run again; the clock steps one
            // millisecond instead. For example, a zero-delay ticker runs at t, is skipped at t,
            // then runs at t+1. Messages with no callback are never skipped.
            if (next.getCallback() != null && !ranNow.add(next.getCallback())) {
                // Once the clock has reached end, the loop stops instead of stepping past it.
                if (now >= end) break;
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                continue;
            }
            // Runs the task nextMessage found. The clock is moved forward to that task's time when
            // it is due later, which is why now is computed with max above.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Sets the clock to exactly end, so idleFor(100) always advances 100 ms even when nothing
        // is queued. The max with 0 stops the clock from being moved backwards.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
    }

    /** The message the main looper runs next: the head, or past a sync barrier the first asynchronous one. */
    private static Message nextMessage() {
        try {
            // Reads the queue's private linked list through reflection, because MessageQueue has
            // no public way to peek. If a field is missing, the test fails with an AssertionError.
            Field messages = MessageQueue.class.getDeclaredField("mMessages");
            Field next = Message.class.getDeclaredField("next");
            messages.setAccessible(true);
            next.setAccessible(true);
            Message m = (Message) messages.get(Looper.getMainLooper().getQueue());
            // A message with no target is a sync barrier. Behind one, only asynchronous messages
            // run, so the walk skips the synchronous ones and returns null if none is
            // asynchronous.
            if (m != null && m.getTarget() == null) {
                do m = (Message) next.get(m); while (m != null && !m.isAsynchronous());
            }
            return m;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with this id on the current screen and runs what the click posted. */
    protected void click(int id) {
        View view = activity.findViewById(id);
        // The message names the resource entry, so a missing view gives a readable failure. The id
        // must be in the current view tree.
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        // Whatever the click posted runs before the caller makes its assertions.
        idle();
    }

    /** Inserts a row as the game keeps it: each column name followed by its int value. */
    protected static void store(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        // Arguments come in pairs: a String column name, then an Integer. An odd count throws
        // ArrayIndexOutOfBoundsException, and any other value type throws ClassCastException.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], (Integer) columnsAndValues[i + 1]);
        }
        ((SQLiteDatabase) Ninja.gameData.database).insert(table, null, values);
    }

    /** Full scores on the first levels of a zen box, as finished zen levels store them. */
    protected static void finishZen(int box, int levels) {
        for (int level = 0; level < levels; level++) {
            // Each level is stored with computeSkillValue(box, level) points, one row per level
            // starting at level 0.
            store("score", "box", box, "level", level, "points", Ninja.computeSkillValue(box, level));
        }
    }

    /** The result dialog of a game that ended. */
    protected static Dialog resultDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs that have since been dismissed, so this returns
            // the earliest result dialog that was shown.
            if (dialog.findViewById(R.id.txtrecord) != null) return dialog;
        }
        throw new AssertionError("no result dialog");
    }

    /**
     * Touches view as a finger does: a down and an up at its middle, dispatched to on (the view itself, or
     * the grid whose touch listener plays); a view that is not clickable ignores it.
     */
    protected static void tap(View view, View on) {
        int[] at = new int[2];
        int[] base = new int[2];
        view.getLocationOnScreen(at);
        on.getLocationOnScreen(base);
        // Coordinates are relative to on: the view's screen position minus on's, plus half the
        // view's size. For example, a 100x100 view at (200, 300) inside a grid at (0, 100) is
        // touched at (250, 250).
        float x = at[0] - base[0] + view.getWidth() / 2f;
        float y = at[1] - base[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp, so they arrive as a single instant tap.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            on.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Clicks the shown view whose text is this string (for menu buttons without an id). */
    protected void clickText(int textId) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Searches the activity's decor view only, so text inside dialog windows is not found. The
        // first match in tree order is the one clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(textId), View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) throw new AssertionError("no view " + activity.getString(textId));
        found.get(0).performClick();
        idle();
    }
}
