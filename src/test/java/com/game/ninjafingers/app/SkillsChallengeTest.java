/*
 * Tests the skills shop and the challenge board. Upgrading a skill takes its cost, raises its
 * level, cost and bonus, and locks the buttons the balance can no longer pay for. Skills 9 and 10
 * open only after survival level 1000 and 480 zen stars, and skill 10 refunds the points already
 * spent. The challenge board marks three distinct tiles, runs its clock, stops it on restart and
 * when the player leaves. Taps go through touch dispatch, so a button that is not clickable
 * ignores them.
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import app.ui.SurvivalBoard;

/** The skills shop (costs, levels, bonuses, locks) and the challenge board's start. */
public class SkillsChallengeTest extends GameTest {

    @Test
    public void upgradeChargesTheCostRaisesTheSkillAndLocksWhatIsNoLongerAffordable() {
        start();
        // With 45 points and skill 2 costing 40, one upgrade leaves exactly 5.
        Ninja.setSkillPoints(45);
        click(R.id.menu_skills);
        String name = activity.getString(R.string.name_2);
        assertTrue(button(R.id.btn_skill_2).isClickable());

        tap(R.id.btn_skill_2);
        assertEquals(5, Ninja.getSkillPoints());
        assertEquals("5", text(R.id.reward_points));
        assertEquals("2", text(R.id.skill_2_lvl));
        // After the upgrade the cost goes from 40 to 52 and the bonus is 30.
        assertEquals(52, Ninja.getSkillCost(name));
        assertEquals(30f, Ninja.getSkillBonus(name), 0f);

        // 5 points buy nothing now: skill 1 (cost 10) is locked and a tap on it changes nothing.
        Button skill1 = button(R.id.btn_skill_1);
        assertFalse(skill1.isClickable());
        // A locked button is drawn at alpha 102 out of 255.
        assertEquals(102, skill1.getBackground().getAlpha());
        tap(R.id.btn_skill_1);
        assertEquals(5, Ninja.getSkillPoints());
        assertEquals(10, Ninja.getSkillCost(activity.getString(R.string.name_1)));
        assertEquals("1", text(R.id.skill_1_lvl));
    }

    @Test
    public void skills9And10OpenOnlyAtTheirConditionsAndSkill10ResetsTheSpentPoints() {
        start();
        // Earned and spendable points are set to the same value, so the refund below can be
        // checked against both.
        Ninja.setEarnedSkillPoints(20000);
        Ninja.setSkillPoints(20000);
        click(R.id.menu_skills);
        for (int id : new int[] {R.id.btn_skill_9, R.id.btn_skill_10}) assertFalse(button(id).isClickable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lock_9).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lock_10).getVisibility());

        // Survival level 1000 and 480 zen stars (160 levels at three stars) open both; skill 3,
        // upgraded to a cost above the balance, is locked.
        store("survival", "level", 1000);
        // 8 boxes of 20 levels at full score give the 480 stars.
        for (int box = 0; box < 8; box++) finishZen(box, 20);
        ((SQLiteDatabase) Ninja.gameData.database).execSQL("UPDATE skills SET cost = ? WHERE name = ?",
                new Object[] {30000, activity.getString(R.string.name_3)});
        assertEquals(480, activity.getTotalScore());
        // Leaving the shop and reopening it rebuilds it from the new rows.
        activity.onBackPressed();
        idle();
        click(R.id.menu_skills);
        assertTrue(button(R.id.btn_skill_9).isClickable());
        assertTrue(button(R.id.btn_skill_10).isClickable());
        assertEquals(View.GONE, activity.findViewById(R.id.lock_10).getVisibility());

        tap(R.id.btn_skill_1);
        assertEquals(19990, Ninja.getSkillPoints());
        tap(R.id.btn_skill_10);
        // The refund takes the balance from 19990 back to 20000 and skill 1 back to level 1 at
        // cost 10, while skill 10 goes up to level 2.
        assertEquals(20000, Ninja.getSkillPoints());
        assertEquals("20000", text(R.id.reward_points));
        assertEquals("1", text(R.id.skill_1_lvl));
        assertEquals(10, Ninja.getSkillCost(activity.getString(R.string.name_1)));
        assertEquals("2", text(R.id.skill_10_lvl));
        // skill 3 is back at its base cost and takes a tap again
        tap(R.id.btn_skill_3);
        // 20000 minus 19000 shows skill 3 back at a base cost of 1000.
        assertEquals(19000, Ninja.getSkillPoints());
    }

    @Test
    public void challengeStartMarksThreeDistinctTilesAndRunsTheTimer() {
        start();
        clickText(R.string.btn_challenge);
        click(R.id.butRestart);
        // The progress bar must start at 30 once the board is restarted.
        assertEquals(30, ((ProgressBar) activity.findViewById(R.id.prgBar)).getProgress());

        activity.findViewById(R.id.butStart).performClick();
        // 1.5 seconds of looper time, so the clock text reads 1.5.
        idleFor(1500);
        Set<Object> tiles = new HashSet<>();
        Set<Integer> colours = new HashSet<>();
        ViewGroup grid = activity.findViewById(R.id.layButtons);
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                CustomButton tile = (CustomButton) ((ViewGroup) grid.getChildAt(row)).getChildAt(column);
                assertTrue(tile.isEnabled());
                // Tiles without text are unmarked and are not counted.
                if (tile.getTextView().getText().isEmpty()) continue;
                tiles.add(tile.getTag());
                colours.add(shadowOf(tile.getBackground()).getCreatedFromResId());
            }
        }
        // Three distinct tags and three distinct backgrounds mean no tile or colour is used twice.
        assertEquals(3, tiles.size());
        assertEquals(3, colours.size());
        assertEquals(View.GONE, activity.findViewById(R.id.butStart).getVisibility());
        assertTrue(((CustomTextView) activity.findViewById(R.id.TVpoints)).getText().contains("Czas: 1.5"));
        // check stops the clock, and the next start runs one
        activity.findViewById(R.id.butRestart).performClick();
        idleFor(300);
        assertTrue(((CustomTextView) activity.findViewById(R.id.TVpoints)).getText().contains("Czas: 0.000"));
        activity.findViewById(R.id.butStart).performClick();
        idleFor(500);
        assertFalse(((CustomTextView) activity.findViewById(R.id.TVpoints)).getText().contains("Czas: 0.000"));
        // the back arrow leaves the board for the main menu, and its clock stops
        activity.findViewById(R.id.buttonBackZen).performClick();
        idleFor(100);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(activity.findViewById(R.id.btn_training_mode));
        SurvivalBoard board = activity.mChallengeFragment.board;
        // After leaving, the board's handler must hold no pending timerTick, so the clock no
        // longer runs.
        assertFalse(board.handler.hasCallbacks(board.timerTick));
    }

    /** A finger tap: reaches the click listener only while the button is clickable. */
    private void tap(int id) {
        // The view is both the target and the dispatcher, so the touch lands at its own middle.
        tap(activity.findViewById(id), activity.findViewById(id));
        idle();
    }

    private Button button(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
