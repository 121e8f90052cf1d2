/*
 * Tests of Ninja's database calls and GameData's star and unlock rules on the app database.
 * zenEdge computes the lowest points for a star count, from the box's threshold fraction times the
 * level's full value. The tests use it to store levels at exact star boundaries, then check the
 * star count and the highest unlocked box.
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.ui.GameData;
import app.ui.HardLevels;
import app.ui.LevelData;

import org.junit.Test;

/** The data jobs of Ninja and the progress rules of its data holder, on appdata.db as Ninja opens it. */
public class DataTest extends GameTest {

    private static SQLiteDatabase db() {
        return Ninja.gameData.database;
    }

    /** The lowest zen points that earn the stars on (box, level). */
    private static int zenEdge(int box, int level, int stars) {
        // The product is truncated by the int cast, so the edge is the first whole point count at
        // or above the threshold, provided getZenStars compares against the same product.
        return (int) (HardLevels.starThresholds[box][stars] * Ninja.computeSkillValue(box, level));
    }

    @Test
    public void skillPointsAreZeroOnAnEmptyTableThenInsertedOnceAndUpdatedInEveryRow() {
        assertEquals(0, Ninja.getSkillPoints());
        assertEquals(0, Ninja.getEarnedSkillPoints());

        Ninja.setSkillPoints(40);
        Ninja.setEarnedSkillPoints(55);
        // Setting both values on an empty table leaves exactly one row, so the second call reused
        // the row the first one made.
        assertEquals(1, (int) DatabaseUtils.queryNumEntries(db(), "skills"));
        assertEquals(40, Ninja.getSkillPoints());
        assertEquals(55, Ninja.getEarnedSkillPoints());

        Ninja.insertDefaultSkills();
        Ninja.setSkillPoints(7);
        // Every row of the skills table must now hold 7, showing that setSkillPoints updates all
        // rows rather than one.
        assertEquals(11, (int) DatabaseUtils.queryNumEntries(db(), "skills", "skill_points = ?", new String[] {"7"}));
        // a skill without a row costs nothing
        assertEquals(0, Ninja.getSkillCost("no such skill"));
    }

    @Test
    public void starsChangeExactlyAtEachThreshold() {
        GameData data = Ninja.gameData;
        int box = 5;
        int level = 13;
        for (int stars = 1; stars <= 3; stars++) {
            int edge = zenEdge(box, level, stars);
            assertEquals(stars, data.getZenStars(box, level, edge));
            // One point below each edge drops exactly one star, so each threshold is inclusive.
            assertEquals(stars - 1, data.getZenStars(box, level, edge - 1));
        }
        // The full value of the level always earns three stars.
        assertEquals(3, data.getZenStars(box, level, Ninja.computeSkillValue(box, level)));
    }

    /** Stores every level of the box with the given stars. */
    private static void completeBox(int box, int stars) {
        for (int level = 0; level < LevelData.levels[box].length; level++) {
            // Levels are taken from LevelData, so the loop covers every level of the box whatever
            // their number.
            store("score", "box", box, "level", level, "points", zenEdge(box, level, stars));
        }
    }

    @Test
    public void aBoxUnlocksWhenTheOneBeforeIsCompleteWithThirtyStarsPerIndexOfThatBox() {
        start();
        completeBox(0, 1);
        // Removing the last level leaves box 0 incomplete, so only box 0 is open.
        db().delete("score", "box = ? AND level = ?", new String[] {"0", "19"});
        assertEquals(0, activity.getUnlockedLevel());
        store("score", "box", 0, "level", 19, "points", zenEdge(0, 19, 1));
        assertEquals(1, activity.getUnlockedLevel());

        // Boxes 0 to 3 complete with one star a level: 80 stars, short of the 3 * 30 that box 4
        // needs; two more stars on five levels make 90.
        completeBox(1, 1);
        completeBox(2, 1);
        completeBox(3, 1);
        // Box 3 opens because boxes 0 to 2 are complete with 60 stars, which is 2 * 30.
        assertEquals(3, activity.getUnlockedLevel());
        for (int level = 0; level < 5; level++) {
            ContentValues threeStars = new ContentValues();
            threeStars.put("points", Ninja.computeSkillValue(3, level));
            // Full value lifts each of these levels from one star to three.
            db().update("score", threeStars, "box = ? AND level = ?", new String[] {"3", Integer.toString(level)});
        }
        assertEquals(4, activity.getUnlockedLevel());
    }
}
