/*
 * Robolectric tests that play dark-side levels through the real screens. Progress is seeded into
 * the database, then the test opens the dark-side list, picks a box and level, and reads the
 * LevelBoard from the grid's touch listener. It taps good cells deal by deal, or a bomb, and
 * checks the stored points, totals, result-dialog stars, next-level button and stopwatch.
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** On the dark side's characters screen: the character of box, its level list. */
    private void showLevels(int box) {
        // Children of the levels container are indexed by box. The enabled check fails with a
        // clear message before a click on a locked box could pass silently.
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
        // The board is not reached through any view field. It is taken from the BoardTouchListener
        // that Robolectric's shadow reports on layButtons.
        return ((BoardTouchListener) shadowOf((View) activity.findViewById(R.id.layButtons)).getOnTouchListener()).board;
    }

    /** Taps all good cells of the deal on the board and lets the next deal come. */
    private void clearDeal(LevelBoard board) {
        // Iterates over a copy, so the loop is unaffected if a tap changes goodCells. The 200 ms
        // idle lets the next deal be laid out.
        for (int j : new ArrayList<>(board.goodCells)) tap(board.cells[j], board.layoutButtons);
        idleFor(200);
    }

    /** Stars of a row shown lit: the dimmed ones carry a colour filter. */
    private int litStars(ViewGroup row) {
        int lit = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof ImageView) {
                ImageView star = (ImageView) row.getChildAt(i);
                // Stars may carry their image as drawable or as background, so whichever is
                // present is checked for a colour filter.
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
            for (int level = 0; level < 20; level++) store("dark_side", "box", box, "level", level, "points", Ninja.computeDarkSideValue(box, level));
        }
        store("score", "box", 2, "level", 0, "points", 100);
        clickText(R.string.btn_dark_side);
        // 120 matches 40 stored levels, boxes 0 and 1 at 20 each, with three stars apiece.
        assertEquals("120/480", totalStars());
        showLevels(2);
        ViewGroup level0 = activity.findViewById(R.id.rows).findViewWithTag(0);
        // The zen score stored for this level must not light any star on its dark-side row.
        assertEquals(0, litStars((ViewGroup) level0.getChildAt(1)));
        LevelBoard board = play(0);
        click(R.id.butStart);
        idleFor(2000);
        int deals = 0;
        // Capped at 20 deals, so a level that never ends fails the next assertion instead of
        // looping forever.
        while (board.layoutRetryBack.getVisibility() != View.VISIBLE && deals < 20) {
            clearDeal(board);
            deals++;
        }
        assertEquals(LevelData.progressMax[2][0], deals);
        CharSequence time = board.tvTimer.getText();
        // After 1.5 s more the timer text must be unchanged and not zero, showing the stopwatch
        // stopped with the time reached.
        idleFor(1500);
        assertNotEquals("00:00:000", time.toString());
        assertEquals(time, board.tvTimer.getText());
        int full = Ninja.computeDarkSideValue(2, 0);
        // The played level's full value must come back from the per-level query and from both
        // totals.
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
        // Two seconds after the restart, progress is expected one below the level's maximum.
        assertEquals(LevelData.progressMax[2][0] - 1, board.progress);
        assertTrue(board.tvTimer.getText().toString(), board.tvTimer.getText().toString().startsWith("00:00:"));
    }

    @Test
    public void bombEndsTheLevelKeepingItsScoreAndStopsTheStopwatch() {
        start();
        // Levels 0 to 9 of dark box 0 stored at full value make level 10 playable.
        for (int level = 0; level < 10; level++) store("dark_side", "box", 0, "level", level, "points", Ninja.computeDarkSideValue(0, level));
        // zen box 0 all passed: zen progress is no dark progress
        finishZen(0, 20);
        clickText(R.string.btn_dark_side);
        showLevels(0);
        LevelBoard board = play(10);
        click(R.id.butStart);
        idleFor(2000);
        clearDeal(board);
        // The first bomb index is tapped right after one cleared deal, so the level ends on the
        // second deal.
        tap(board.cells[board.bombCells.get(0)], board.layoutButtons);
        idleFor(2000);
        assertEquals(View.VISIBLE, board.layoutRetryBack.getVisibility());
        // The points kept are those from the deal cleared before the bomb, written as 1 + 2 + 3.
        assertEquals(1 + 2 + 3, Ninja.getDarkSidePoints(0, 10));
        // no dark box was unlocked, and level 11 stays locked
        String unlocked = ((CustomTextView) ShadowDialog.getLatestDialog().findViewById(R.id.unlocked)).getText();
        assertFalse(unlocked, unlocked.contains(activity.getString(R.string.rank_1)));
        // A level ended by a bomb does not open the next one, so the next button stays hidden.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.butNext).getVisibility());
        CharSequence time = board.tvTimer.getText();
        idleFor(500);
        assertEquals(time, board.tvTimer.getText());
    }
}
