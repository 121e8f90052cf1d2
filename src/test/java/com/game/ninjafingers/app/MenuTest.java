package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;

/** The main menu, settings, statistics and navigation, as the player reaches them from ActMain. */
public class MenuTest extends GameTest {

    /** Box 0 passed with three stars a level (60 shurikens, rank 1), survival and totals rows. */
    private void storeProgress() {
        for (int level = 0; level < 20; level++) {
            ContentValues score = new ContentValues();
            score.put("box", 0);
            score.put("level", level);
            score.put("points", 100000);
            Ninja.gameData.o.insert("score", null, score);
        }
        ContentValues survival = new ContentValues();
        survival.put("level", 250);
        survival.put("points", 4321);
        survival.put("level_master", 12);
        survival.put("points_master", 777);
        Ninja.gameData.o.insert("survival", null, survival);
        ContentValues totals = new ContentValues();
        totals.put("totalsurv", 111);
        totals.put("totalzen", 222);
        Ninja.gameData.o.insert("totalscore", null, totals);
        Ninja.setTotalPoints(333);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the button showing this text (the menus' buttons without an id); idleFor, as screens animate. */
    private void clickText(String label) {
        View button = find(activity.findViewById(R.id.container), label);
        if (button == null) throw new AssertionError("no button " + label);
        button.performClick();
        idleFor(100);
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void mainMenuSummaryShowsStoredProgress() {
        storeProgress();
        start();
        String summary = ((CustomTextView) activity.findViewById(R.id.survi)).textViews[1].getText().toString();
        assertTrue(summary, summary.contains("250/1000 (25%)\nPoints: 4321"));
        assertTrue(summary, summary.contains("60/480 (12%)"));
        assertTrue(summary, summary.endsWith("Pupil"));
    }

    @Test
    public void musicSwitchedOffStaysOffAfterRestart() {
        start();
        assertTrue(activity.theme.isPlaying());
        clickText("Settings");
        click(R.id.music);
        assertFalse(activity.theme.isPlaying());
        controller.pause().stop().destroy();
        start();
        assertFalse(activity.theme.isPlaying());
        clickText("Settings");
        ImageButton music = activity.findViewById(R.id.music);
        assertEquals(R.drawable.musicoff, shadowOf(music.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backLeavesScreensThenGoesHome() {
        start();
        clickText("Zen mode");
        assertNotNull(activity.findViewById(R.id.levels));
        activity.onBackPressed();
        idleFor(100);
        assertNotNull(activity.findViewById(R.id.btn_training_mode));
        // settings is pushed as "ZEN", authors above it: back pops both
        clickText("Settings");
        clickText("Authors");
        activity.onBackPressed();
        idleFor(100);
        assertEquals(0, activity.l().I());
        assertNotNull(activity.findViewById(R.id.btn_training_mode));
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void statisticsShowStoredTotals() {
        storeProgress();
        start();
        click(R.id.statistic);
        assertEquals("Pupil", text(R.id.statisticText1));
        assertEquals("4321", text(R.id.statisticText2));
        assertEquals("250/1000 (25%)", text(R.id.statisticText3));
        assertEquals("60/480 (12%)", text(R.id.statisticText4));
        assertEquals("111", text(R.id.statisticText5));
        assertEquals("222", text(R.id.statisticText6));
        assertEquals("333", text(R.id.statisticText7));
    }
}
