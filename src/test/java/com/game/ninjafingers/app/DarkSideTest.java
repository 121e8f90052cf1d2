package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ui.BoardTouchListener;
import app.ui.LevelBoard;
import app.ui.LevelData;

/** A sandbox of its own: a bomb draws through ViewUtils' static Canvas, which can't outlive the sandbox's first test that uses it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DarkSideTest extends GameTest {

    /** A result row as the game keeps it, in table score (zen) or dark_side. */
    private void store(String table, int box, int level, int points) {
        ContentValues values = new ContentValues();
        values.put("box", box);
        values.put("level", level);
        values.put("points", points);
        ((SQLiteDatabase) Ninja.gameData.o).insert(table, null, values);
    }

    /** On the dark side's characters screen: the character of box, its level list. */
    private void showLevels(int box) {
        View character = ((ViewGroup) activity.findViewById(R.id.levels)).getChildAt(box);
        assertTrue("box " + box + " unlocked", character.isEnabled());
        character.performClick();
        idle();
    }

    private String totalStars() {
        return ((CustomTextView) activity.findViewById(R.id.totalStars)).getText();
    }

    /** Taps the level in the list shown; returns the board its grid reports touches to. */
    private LevelBoard play(int level) {
        activity.findViewById(R.id.rows).findViewWithTag(level).performClick();
        idle();
        return ((BoardTouchListener) shadowOf((View) activity.findViewById(R.id.layButtons)).getOnTouchListener()).board;
    }

    /** Touches cell j as a finger does: a down and up on the grid the game listens to. */
    private void touch(LevelBoard board, int j) {
        int[] grid = new int[2];
        int[] cell = new int[2];
        board.layoutButtons.getLocationOnScreen(grid);
        board.cells[j].getLocationOnScreen(cell);
        float x = cell[0] - grid[0] + board.cells[j].getWidth() / 2f;
        float y = cell[1] - grid[1] + board.cells[j].getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            board.layoutButtons.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Taps all good cells of the deal on the board and lets the next deal come. */
    private void clearDeal(LevelBoard board) {
        for (int j : new ArrayList<>(board.goodCells)) touch(board, j);
        idleFor(200);
    }

    /** Stars of a row shown lit: the dimmed ones carry a colour filter. */
    private int litStars(ViewGroup row) {
        int lit = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof ImageView) {
                ImageView star = (ImageView) row.getChildAt(i);
                if ((star.getDrawable() != null ? star.getDrawable() : star.getBackground()).getColorFilter() == null) lit++;
            }
        }
        return lit;
    }

    @Test
    public void levelPlayedToTheEndStoresItsOwnResultShowsItsStarsAndRestarts() {
        start();
        // boxes 0 and 1 passed with full scores, and a zen row on the level to be played
        for (int box = 0; box < 2; box++) {
            for (int level = 0; level < 20; level++) store("dark_side", box, level, Ninja.computeDarkSideValue(box, level));
        }
        store("score", 2, 0, 100);
        clickText(R.string.btn_dark_side);
        assertEquals("120/480", totalStars());
        showLevels(2);
        ViewGroup level0 = activity.findViewById(R.id.rows).findViewWithTag(0);
        assertEquals(0, litStars((ViewGroup) level0.getChildAt(1)));
        LevelBoard board = play(0);
        click(R.id.butStart);
        idleFor(2000);
        int deals = 0;
        while (board.layoutRetryBack.getVisibility() != View.VISIBLE && deals < 20) {
            clearDeal(board);
            deals++;
        }
        assertEquals(LevelData.progressMax[2][0], deals);
        CharSequence time = board.tvTimer.getText();
        idleFor(1500);
        assertNotEquals("00:00:000", time.toString());
        assertEquals(time, board.tvTimer.getText());
        int full = Ninja.computeDarkSideValue(2, 0);
        assertEquals(full, Ninja.getDarkSidePoints(2, 0));
        assertEquals(full, Ninja.getTotalDarkSide());
        assertEquals(full, Ninja.getTotalPoints());
        ViewGroup stars = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.stars)).getChildAt(0);
        assertEquals(3, litStars(stars));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.butNext).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.butOk).performClick();
        // decoy cells spin on, so the looper is driven with idleFor from here
        activity.findViewById(R.id.butRestart).performClick();
        assertEquals(0, board.score);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.butStart).getVisibility());
        activity.findViewById(R.id.butStart).performClick();
        idleFor(2000);
        assertEquals(LevelData.progressMax[2][0] - 1, board.progress);
        assertTrue(board.tvTimer.getText().toString(), board.tvTimer.getText().toString().startsWith("00:00:"));
    }

    @Test
    public void bombEndsTheLevelKeepingItsScoreAndStopsTheStopwatch() {
        start();
        for (int level = 0; level < 10; level++) store("dark_side", 0, level, Ninja.computeDarkSideValue(0, level));
        // zen box 0 all passed: zen progress is no dark progress
        for (int level = 0; level < 20; level++) store("score", 0, level, Ninja.computeSkillValue(0, level));
        clickText(R.string.btn_dark_side);
        showLevels(0);
        LevelBoard board = play(10);
        click(R.id.butStart);
        idleFor(2000);
        clearDeal(board);
        touch(board, board.bombCells.get(0));
        idleFor(2000);
        assertEquals(View.VISIBLE, board.layoutRetryBack.getVisibility());
        assertEquals(1 + 2 + 3, Ninja.getDarkSidePoints(0, 10));
        // no dark box was unlocked, and level 11 stays locked
        String unlocked = ((CustomTextView) ShadowDialog.getLatestDialog().findViewById(R.id.unlocked)).getText();
        assertFalse(unlocked, unlocked.contains(activity.getString(R.string.rank_1)));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.butNext).getVisibility());
        CharSequence time = board.tvTimer.getText();
        idleFor(500);
        assertEquals(time, board.tvTimer.getText());
    }
}
