/*
 * Plays zen mode under Robolectric through the real box list, level list, lesson and tutorial
 * dialogs and LevelScreen. openBox() resets the static tutorial step and opens a box; openLevel()
 * picks a level row by its tag. playAllTargets() starts the level, touches every target of each
 * flash until the result shows, then presses OK on the result dialogs. The tests read back what
 * Ninja and the activity keep, and which dialogs come again: level scores, box stars, totals,
 * skill points, unlocked levels and boxes. Later boxes and levels are reached by seeding progress
 * with finishZen.
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ui.LevelScreen;

/** Zen mode through the real screens: boxes, level list, tutorial, a level played, scored, stored and unlocked. */
public class ZenTest extends GameTest {

    /** A finger tap on the view, then time for what it starts. */
    private void tap(View view) {
        tap(view, view);
        idleFor(200);
    }

    private void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idleFor(200);
    }

    /** The zen button, then the box with this index; box 0 first shows its lesson. */
    private void openBox(int box) {
        // tutorialStep is static, so each test resets it. Box 0's lesson must be passed with play
        // before its level rows can be tapped.
        ActMain.tutorialStep = 0;
        start();
        click(R.id.btn_training_mode);
        tap(((ViewGroup) activity.findViewById(R.id.levels)).getChildAt(box));
        if (box == 0) clickInDialog(R.id.playGame);
    }

    private void openLevel(int level) {
        // Level rows carry their index as tag. Tapping a locked row opens no screen.
        tap(activity.findViewById(R.id.rows).findViewWithTag(level));
    }

    private LevelScreen screen() {
        return activity.mZenGameFragment.controller;
    }

    /** Start, then every target of every flash touched while it shows, up to the result. */
    private void playAllTargets(LevelScreen game) {
        // -1 matches no flash index, so nothing is missed.
        playAllTargets(game, -1);
    }

    /** As playAllTargets, with one plain tile (neither target nor bomb) missed first in flash missIn. */
    private void playAllTargets(LevelScreen game, int missIn) {
        game.startButton.performClick();
        // 1700 ms covers the countdown before the first flash.
        idleFor(1700);
        // The loop is capped at 30 flashes, so a result that never shows ends the loop and fails
        // the assertion below instead of hanging.
        for (int flash = 0; flash < 30 && game.resultLayout.getVisibility() != View.VISIBLE; flash++) {
            int left = game.tapCount;
            if (flash == missIn) {
                // Takes the first index in neither list, scanning from 0. For example, with
                // targets or bombs on 0 and 1, tile 2 is tapped.
                int plain = 0;
                while (game.bombIndexes.contains(plain) || game.safeIndexes.contains(plain)) plain++;
                tap(game.tiles[plain], game.gridLayout);
                idleFor(200);
            }
            for (int target : game.bombIndexes) {
                tap(game.tiles[target], game.gridLayout);
                idleFor(200);
            }
            // Polls in 20 ms steps, at most 200 × 20 = 4000 ms. It stops once tapCount leaves the
            // value read at this flash's start or the result shows.
            for (int t = 0; t < 200 && game.tapCount == left && game.resultLayout.getVisibility() != View.VISIBLE; t++) {
                idleFor(20);
            }
        }
        assertEquals(View.VISIBLE, game.resultLayout.getVisibility());
        // 2500 ms lets the result dialogs appear; each one still showing with an OK button is then
        // closed.
        idleFor(2500);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.butOk) != null) dialog.findViewById(R.id.butOk).performClick();
        }
        idleFor(200);
    }

    @Test
    public void firstLevelThroughTheTutorialScoresStoresAndUnlocksTheNext() {
        openBox(0);
        openLevel(0);
        View gif = ShadowDialog.getLatestDialog().findViewById(R.id.gif);
        // Three GIF taps go through the tutorial and open the level.
        for (int i = 0; i < 3; i++) gif.performClick();
        idleFor(200);
        LevelScreen game = screen();
        // The miss falls in flash index 9, the tenth and last.
        playAllTargets(game, 9);
        // 10 flashes of one target, the last after a miss (-5): 9 points at best, 5 at the end, which is
        // what the level keeps: half of the full score, 2 stars
        assertEquals(5, Ninja.getScorePoints(0, 0));
        assertEquals(2, activity.getScoreForBox(0));
        assertEquals(5, Ninja.getTotalZen());
        assertEquals(5, Ninja.getSkillPoints());
        assertEquals(5, Ninja.getEarnedSkillPoints());
        // Finishing level 0 makes 1 the highest open level index.
        assertEquals(1, activity.getMaxLevelIndex(0));
        // each earned star turns on its own view, with its own drawable
        ViewGroup stars = (ViewGroup) ((ViewGroup) resultDialog().findViewById(R.id.stars)).getChildAt(0);
        Drawable first = ((ImageView) stars.getChildAt(1)).getDrawable();
        Drawable second = ((ImageView) stars.getChildAt(2)).getDrawable();
        assertTrue(first instanceof TransitionDrawable && second instanceof TransitionDrawable);
        assertNotSame(first, second);
        game.menuButton.performClick();
        idleFor(200);
        // The menu button moves the screen to the next row, with start showing again.
        assertEquals(1, game.row);
        assertEquals(View.VISIBLE, game.startButton.getVisibility());
    }

    @Test
    public void tutorialLeftWithBackOrToItsEndOpensTheLevel() {
        openBox(0);
        openLevel(0);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        tutorial.findViewById(R.id.gif).performClick();
        tutorial.findViewById(R.id.gif).performClick();
        // Two GIF taps and then back also open the level and reset the step to 0.
        tutorial.onBackPressed();
        idleFor(200);
        LevelScreen game = screen();
        assertNotNull(game);
        assertEquals(0, ActMain.tutorialStep);
        // the ended GIF's own close finds the tutorial gone and opens no second level screen
        idleFor(3200);
        assertSame(game, screen());

        // back to the boxes, box 0 and its lesson again, and the level
        activity.onBackPressed();
        idleFor(200);
        tap(((ViewGroup) activity.findViewById(R.id.levels)).getChildAt(0));
        clickInDialog(R.id.playGame);
        openLevel(0);
        View gif = ShadowDialog.getLatestDialog().findViewById(R.id.gif);
        gif.performClick();
        gif.performClick();
        // This time the GIF is left to end by itself after two taps, and that end opens a new
        // level screen.
        idleFor(3200);
        assertNotSame(game, screen());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.next));
        assertEquals(0, ActMain.tutorialStep);
    }

    @Test
    public void bombEndsTheLevelThenRetryAndBack() {
        // Boxes 0 and 1 are finished in full and box 2 has one level, so box 2 opens with a stored
        // best on its level 0.
        finishZen(0, 20);
        finishZen(1, 20);
        finishZen(2, 1);
        openBox(2);
        openLevel(0);
        Dialog lesson = ShadowDialog.getLatestDialog();
        ((CheckBox) lesson.findViewById(R.id.dontShow)).setChecked(true);
        clickInDialog(R.id.playGame);
        LevelScreen game = screen();
        game.startButton.performClick();
        idleFor(1700);
        tap(game.tiles[game.safeIndexes.get(0)], game.gridLayout);
        idleFor(200);
        // ended at once, long before the 1360 ms flash runs out; the stored best stays
        assertFalse(game.gridLayout.isEnabled());
        idleFor(1600);
        assertEquals(View.VISIBLE, game.resultLayout.getVisibility());
        // The best seeded for box 2, level 0 is kept after the bombed run.
        assertEquals(36, Ninja.getScorePoints(2, 0));
        // sideButton replays the level: the result is hidden and start shows again. shopButton
        // returns to the same box's level rows.
        game.sideButton.performClick();
        idleFor(200);
        assertEquals(View.GONE, game.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, game.startButton.getVisibility());
        game.shopButton.performClick();
        idleFor(200);
        assertNotNull(activity.findViewById(R.id.rows));
        assertEquals(2, activity.selectedBox);
        // the lesson ticked "don't show" does not come again
        Dialog last = ShadowDialog.getLatestDialog();
        openLevel(0);
        assertSame(last, ShadowDialog.getLatestDialog());
        assertNotSame(game, screen());
    }

    @Test
    public void lastLevelOfABoxUnlocksTheNextBoxWithItsAward() {
        // Levels 0 to 18 are finished, so level 19 is open.
        finishZen(0, 19);
        openBox(0);
        openLevel(19);
        LevelScreen game = screen();
        playAllTargets(game);
        // Finishing the last level raises getUnlockedLevel to 1. The skill points are (42 + 200) ×
        // 1.02 = 246.84, rounded up to 247.
        assertEquals(1, activity.getUnlockedLevel());
        // 14 flashes of two targets (42) and the 200 award for box 1, plus 2 % for one unlocked box
        assertEquals(247, Ninja.getSkillPoints());
        // boxNextButton goes straight to box 1, whose first level row is enabled.
        game.boxNextButton.performClick();
        idleFor(200);
        assertEquals(1, activity.selectedBox);
        assertTrue(activity.findViewById(R.id.rows).findViewWithTag(0).isEnabled());
    }

    @Test
    public void boxZeroLessonShowsUntilDontShowAgain() {
        openBox(0);
        activity.onBackPressed();
        idleFor(200);
        View box = ((ViewGroup) activity.findViewById(R.id.levels)).getChildAt(0);
        // openBox passed the lesson once without ticking don't-show, so it shows again here.
        tap(box);
        Dialog lesson = ShadowDialog.getLatestDialog();
        assertTrue(lesson.isShowing());
        ((CheckBox) lesson.findViewById(R.id.dontShow)).setChecked(true);
        clickInDialog(R.id.playGame);
        activity.onBackPressed();
        idleFor(200);
        // With don't-show ticked, tapping the box opens its level rows directly and creates no new
        // dialog.
        tap(((ViewGroup) activity.findViewById(R.id.levels)).getChildAt(0));
        assertSame(lesson, ShadowDialog.getLatestDialog());
        assertNotNull(activity.findViewById(R.id.rows));
    }

    @Test
    public void lockedBoxAndLevelDoNotOpen() {
        openBox(0);
        // With nothing finished, level 1 is still locked.
        openLevel(1);
        assertNull(activity.mZenGameFragment);
        activity.onBackPressed();
        idleFor(200);
        // Box 1 is locked too: no level rows appear and the selected box stays 0.
        tap(((ViewGroup) activity.findViewById(R.id.levels)).getChildAt(1));
        assertNull(activity.findViewById(R.id.rows));
        assertEquals(0, activity.selectedBox);
    }
}
