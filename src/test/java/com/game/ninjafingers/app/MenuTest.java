/*
 * Drives ActMain through its menus and checks what the player sees. Stored progress must appear in
 * the main menu summary and on the statistics screen. The music switch must survive the activity
 * being destroyed and recreated. The back button must unwind the fragment back stack before it
 * leaves for the home screen. Tests that need rows store them before calling start().
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main menu, settings, statistics and navigation, as the player reaches them from ActMain. */
public class MenuTest extends GameTest {

    /** Box 0 passed with three stars a level (60 shurikens, rank 1), survival and totals rows. */
    private void storeProgress() {
        // The full total is 480: 8 boxes of 20 levels at three stars each. 60 out of 480 is 12.5%,
        // which the summary shows as 12%.
        for (int level = 0; level < 20; level++) store("score", "box", 0, "level", level, "points", 100000);
        // Level 250 out of 1000 shows as 25%. The master columns are stored but do not appear in
        // any asserted text.
        store("survival", "level", 250, "points", 4321, "level_master", 12, "points_master", 777);
        store("totalscore", "totalsurv", 111, "totalzen", 222);
        // Total points are set through Ninja rather than in the totalscore row above;
        // statisticText7 must show them as 333.
        Ninja.setTotalPoints(333);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainMenuSummaryShowsStoredProgress() {
        storeProgress();
        start();
        // Index 1 is the front copy of the two texts a CustomTextView draws.
        String summary = ((CustomTextView) activity.findViewById(R.id.survi)).textViews[1].getText().toString();
        assertTrue(summary, summary.contains("250/1000 (25%)\nPoints: 4321"));
        assertTrue(summary, summary.contains("60/480 (12%)"));
        assertTrue(summary, summary.endsWith("Pupil"));
    }

    @Test
    public void musicSwitchedOffStaysOffAfterRestart() {
        start();
        assertTrue(activity.theme.isPlaying());
        clickText(R.string.btn_settings);
        click(R.id.music);
        assertFalse(activity.theme.isPlaying());
        MediaPlayer theme = activity.theme;
        // Destroying the activity must release the theme player to END. The restarted activity
        // then builds a new player whose on or off state comes only from the stored setting.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(theme).getState());
        start();
        assertFalse(activity.theme.isPlaying());
        clickText(R.string.btn_settings);
        ImageButton music = activity.findViewById(R.id.music);
        // The drawable is checked by the resource it was created from, which must be the music-off
        // icon.
        assertEquals(R.drawable.musicoff, shadowOf(music.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backLeavesScreensThenGoesHome() {
        start();
        clickText(R.string.btn_zen);
        assertNotNull(activity.findViewById(R.id.levels));
        activity.onBackPressed();
        // Runs 100 ms of queued work so the back navigation completes before the menu is checked.
        idleFor(100);
        assertNotNull(activity.findViewById(R.id.btn_training_mode));
        // settings is pushed as "ZEN", authors above it: back pops both
        clickText(R.string.btn_settings);
        clickText(R.string.btn_authors);
        activity.onBackPressed();
        idleFor(100);
        // With settings and authors both pushed, one back press must leave the back stack empty.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(activity.findViewById(R.id.btn_training_mode));
        // the survival menu and its skills are both pushed unnamed: back leaves the skills alone
        click(R.id.btn_survival_mode);
        click(R.id.menu_skills);
        activity.onBackPressed();
        idleFor(100);
        // One entry left means only the skills screen was popped and the survival menu stays.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(activity.findViewById(R.id.button_survival_classic));
        activity.onBackPressed();
        idleFor(100);
        // Once the back stack is empty, back starts an intent with the home category instead of
        // popping a screen.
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
