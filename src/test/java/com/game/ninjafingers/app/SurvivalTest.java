/*
 * Plays classic and master survival through the real menu and GameScreen under Robolectric, then
 * checks what the game stores. Zen progress seeded with finishZen unlocks the modes: one full box
 * opens classic, eight open master. A game is opened from the menu, started with play(), advanced
 * with passLevels(), and ended in one of two ways: a flash runs out, or a safeIndexes tile is
 * touched. The tests then read the bests and points kept on Ninja and the result dialog.
 * backToMenu() checks the menu text rebuilt from those bests.
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ui.GameScreen;

/** Classic and master survival: the menu's gates, games through the real screens, what they store. */
public class SurvivalTest extends GameTest {

    /** Full scores on every level of the first zen boxes. */
    private static void finishZenBoxes(int boxes) {
        for (int box = 0; box < boxes; box++) finishZen(box, 20);
    }

    private String hint() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sign_in_content)).getText().toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Opens the survival menu and taps a mode; returns the game it started. */
    private GameScreen open(int modeButton) {
        start();
        click(R.id.btn_survival_mode);
        click(modeButton);
        // The fragment stays null while a mode is locked, so call this only for a mode the seeded
        // zen progress has opened.
        return activity.mSurvivalFragment.controller;
    }

    /** Start, then the 3-2-1 countdown: the first level's flash is on. */
    private void play(GameScreen game) {
        game.startButton.performClick();
        // The 1400 ms covers the countdown.
        idleFor(1400);
    }

    /** Touches a target in each of the next levels, letting each flash run out. */
    private void passLevels(GameScreen game, int levels) {
        for (int i = 0; i < levels; i++) {
            // Touching the first bombIndexes tile passes the level. The 1000 ms that follow let
            // that flash end, so the next level is up.
            tap(game.tiles[game.bombIndexes.get(0)], game.gridLayout);
            idleFor(1000);
        }
    }

    /** The text of the label the result dialog adds to one of its rows. */
    private String label(Dialog dialog, int row) {
        return ((CustomTextView) ((ViewGroup) dialog.findViewById(row)).getChildAt(0)).getText();
    }

    /** OK, then back from the game to the survival menu, rebuilt from the stored bests. */
    private void backToMenu(GameScreen game) {
        resultDialog().findViewById(R.id.butOk).performClick();
        game.shopButton.performClick();
        idle();
    }

    @Test
    public void menuOpensEachModeOnlyAtItsRank() {
        start();
        click(R.id.btn_survival_mode);
        click(R.id.button_survival_classic);
        // With no zen progress, classic gives the finish_amateur hint and opens nothing. One zen
        // box opens classic, but master still gives finish_zen.
        assertEquals(activity.getString(R.string.finish_amateur), hint());
        assertNull(activity.mSurvivalFragment);
        finishZenBoxes(1);
        click(R.id.button_survival_master);
        assertEquals(activity.getString(R.string.finish_zen), hint());
        assertNull(activity.mSurvivalFragment);
        click(R.id.button_survival_classic);
        assertNotNull(activity.mSurvivalFragment.controller);
        activity.onBackPressed();
        idle();
        click(R.id.shareIcon);
        // The share icon starts a chooser. The share intent is wrapped in the chooser's
        // EXTRA_INTENT, and its text is this package's store page followed by two newlines.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void classicGameStoresPointsLevelAndTotals() {
        finishZenBoxes(1);
        // a dark-side total, which totalpoints keeps
        store("totalscore", "totaldarkside", 100);
        GameScreen game = open(R.id.button_survival_classic);
        // Classic first shows a dialog whose play button must be pressed. The master test starts
        // without one.
        ShadowDialog.getLatestDialog().findViewById(R.id.playGame).performClick();
        play(game);
        passLevels(game, 2);
        idleFor(1000); // level 3 runs out untouched

        // Two levels are passed and the third runs out: best level 3, 2 points, and 100 + 2 = 102
        // in total.
        assertEquals(3, Ninja.gameData.getBestClassicLevel());
        assertEquals(2, Ninja.getSurvivalPoints());
        assertEquals(0, Ninja.gameData.getBestMasterLevel());
        assertEquals(2, Ninja.getTotalSurvival());
        assertEquals(102, Ninja.getTotalPoints());
        // (2 points + 200 for the first rank) plus 5 % classic and 2 % for one zen box, rounded up
        assertEquals(217, Ninja.getSkillPoints());
        // The counter preference holds 1 after this single game.
        assertEquals(1, activity.getSharedPreferences("mypref", 0).getInt("counter", 0));
        Dialog result = resultDialog();
        assertEquals(View.VISIBLE, result.findViewById(R.id.record).getVisibility());
        assertEquals(activity.getString(R.string.new_record), text(result.findViewById(R.id.txtrecord)));
        assertEquals("2", label(result, R.id.stars));
        assertEquals(activity.getString(R.string.label_level) + " 3", label(result, R.id.reqStars));
        backToMenu(game);
        assertEquals("3/1000", text(activity.findViewById(R.id.classic_lvl_txt)));
    }

    @Test
    public void masterGameEndsOnABombAndStoresMasterColumns() {
        finishZenBoxes(8);
        GameScreen game = open(R.id.button_survival_master);
        play(game);
        passLevels(game, 1);
        tap(game.tiles[game.safeIndexes.get(0)], game.gridLayout);
        idleFor(1600);

        // One level is passed, then a bomb hits on level 2: best master level 2 with 1 point,
        // while the classic columns stay 0.
        assertEquals(2, Ninja.gameData.getBestMasterLevel());
        assertEquals(1, Ninja.getSurvivalMasterPoints());
        assertEquals(0, Ninja.gameData.getBestClassicLevel());
        assertEquals(0, Ninja.getSurvivalPoints());
        // (1 point + 10000 for the last rank) plus 35 % master and 16 % for all zen boxes, rounded up
        assertEquals(15102, Ninja.getSkillPoints());
        assertEquals(activity.getString(R.string.label_level) + " 2", label(resultDialog(), R.id.reqStars));
        backToMenu(game);
        assertEquals("2/1000", text(activity.findViewById(R.id.master_lvl_txt)));
    }
}
