package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.n0_2;

import app.ui.DarkSideData;
import app.ui.HardLevels;
import app.ui.LevelData;

import org.junit.Test;

/** The data jobs of Ninja and the progress rules of its data holder, on appdata.db as Ninja opens it. */
public class DataTest extends GameTest {

    private static SQLiteDatabase db() {
        return Ninja.gameData.o;
    }

    private static void insert(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], (Integer) columnsAndValues[i + 1]);
        }
        db().insert(table, null, values);
    }

    /** The lowest zen points that earn the stars on (box, level). */
    private static int zenEdge(int box, int level, int stars) {
        return (int) (HardLevels.starThresholds[box][stars] * Ninja.computeSkillValue(box, level));
    }

    private static int darkEdge(int box, int level, int stars) {
        return (int) (DarkSideData.starThresholds[box][stars] * Ninja.computeDarkSideValue(box, level));
    }

    private static int triangle(int n) {
        return n * (n + 1) / 2;
    }

    @Test
    public void skillPointsAreZeroOnAnEmptyTableThenInsertedOnceAndUpdatedInEveryRow() {
        assertEquals(0, Ninja.getSkillPoints());
        assertEquals(0, Ninja.getEarnedSkillPoints());

        Ninja.setSkillPoints(40);
        Ninja.setEarnedSkillPoints(55);
        assertEquals(1, (int) DatabaseUtils.queryNumEntries(db(), "skills"));
        assertEquals(40, Ninja.getSkillPoints());
        assertEquals(55, Ninja.getEarnedSkillPoints());

        Ninja.insertDefaultSkills();
        Ninja.setSkillPoints(7);
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM skills WHERE skill_points = 7", null)) {
            c.moveToFirst();
            assertEquals(11, c.getInt(0));
        }
    }

    @Test
    public void defaultSkillsHoldTheTenNamesWithTheirCosts() {
        Ninja.insertDefaultSkills();
        int[] costs = {10, 40, 1000, 10, 10, 10, 10, 10, 100, 15000};
        int[] names = {R.string.name_1, R.string.name_2, R.string.name_3, R.string.name_4, R.string.name_5,
                R.string.name_6, R.string.name_7, R.string.name_8, R.string.name_9, R.string.name_10};
        for (int i = 0; i < names.length; i++) {
            String name = Ninja.gameData.q.getString(names[i]);
            assertEquals(name, costs[i], Ninja.getSkillCost(name));
            assertEquals(name, 0f, Ninja.getSkillBonus(name), 0f);
        }
        assertEquals(0, Ninja.getSkillCost("no such skill"));
    }

    @Test
    public void totalsAndSurvivalPointsAreReadFromTheFirstRowAndZeroWithoutOne() {
        assertEquals(0, Ninja.getTotalPoints() + Ninja.getTotalZen() + Ninja.getTotalSurvival() + Ninja.getTotalDarkSide());
        assertEquals(0, Ninja.getSurvivalPoints() + Ninja.getSurvivalMasterPoints());

        Ninja.setTotalPoints(120);
        Ninja.setTotalPoints(150);
        ContentValues totals = new ContentValues();
        totals.put("totalzen", 30);
        totals.put("totalsurv", 45);
        totals.put("totaldarkside", 12);
        db().update("totalscore", totals, null, null);
        insert("survival", "level", 9, "points", 310, "level_master", 4, "points_master", 77);

        assertEquals(1, (int) DatabaseUtils.queryNumEntries(db(), "totalscore"));
        assertEquals(150, Ninja.getTotalPoints());
        assertEquals(30, Ninja.getTotalZen());
        assertEquals(45, Ninja.getTotalSurvival());
        assertEquals(12, Ninja.getTotalDarkSide());
        assertEquals(310, Ninja.getSurvivalPoints());
        assertEquals(77, Ninja.getSurvivalMasterPoints());
    }

    @Test
    public void levelPointsAreTheStoredRowOfThatBoxAndLevelOrZero() {
        insert("score", "box", 2, "level", 11, "points", 64);
        insert("score", "box", 1, "level", 12, "points", 99);
        insert("dark_side", "box", 2, "level", 11, "points", 23);

        assertEquals(64, Ninja.getScorePoints(2, 11));
        assertEquals(0, Ninja.getScorePoints(2, 12));
        assertEquals(23, Ninja.getDarkSidePoints(2, 11));
        assertEquals(0, Ninja.getDarkSidePoints(1, 12));
    }

    @Test
    public void fullScoreOfALevelIsWhatAPerfectGameScores() {
        // A perfect zen level hits every target of every flash, the n-th hit of a flash scoring n;
        // a perfect dark-side level taps every good cell of every deal the same way.
        for (int box = 0; box < 8; box++) {
            for (int level = 0; level < 20; level++) {
                assertEquals(HardLevels.tapCounts[box][level] * triangle(HardLevels.bombCounts[box][level]),
                        Ninja.computeSkillValue(box, level));
                assertEquals(DarkSideData.roundCounts[box][level] * triangle(DarkSideData.goodCounts[box][level]),
                        Ninja.computeDarkSideValue(box, level));
            }
        }
    }

    @Test
    public void starsChangeExactlyAtEachThreshold() {
        n0_2 data = Ninja.gameData;
        for (int box = 0; box < 8; box++) {
            int level = 13;
            for (int stars = 1; stars <= 3; stars++) {
                int edge = zenEdge(box, level, stars);
                assertEquals(stars, data.q(box, level, edge));
                assertEquals(stars - 1, data.q(box, level, edge - 1));
            }
            assertEquals(3, data.q(box, level, Ninja.computeSkillValue(box, level)));
        }
    }

    @Test
    public void passedLevelsAreTheStoredRowsOfTheBoxWithAStar() {
        n0_2 data = Ninja.gameData;
        assertEquals(0, data.t(3));
        insert("score", "box", 3, "level", 0, "points", zenEdge(3, 0, 1));
        insert("score", "box", 3, "level", 1, "points", zenEdge(3, 1, 1) - 1);
        insert("score", "box", 3, "level", 2, "points", Ninja.computeSkillValue(3, 2));
        insert("score", "box", 4, "level", 0, "points", Ninja.computeSkillValue(4, 0));
        assertEquals(2, data.t(3));

        assertEquals(0, data.u(5));
        insert("dark_side", "box", 5, "level", 7, "points", darkEdge(5, 7, 1));
        insert("dark_side", "box", 5, "level", 8, "points", darkEdge(5, 8, 1) - 1);
        insert("dark_side", "box", 6, "level", 0, "points", Ninja.computeDarkSideValue(6, 0));
        assertEquals(1, data.u(5));
    }

    @Test
    public void survivalBestsAreZeroBeforeTheFirstGameThenTheStoredLevels() {
        n0_2 data = Ninja.gameData;
        assertEquals(0, data.r());
        assertEquals(0, data.s());
        insert("survival", "level", 137, "points", 5000, "level_master", 42, "points_master", 900);
        assertEquals(137, data.r());
        assertEquals(42, data.s());
    }

    /** Stores every level of the box with the given stars. */
    private static void completeBox(int box, int stars) {
        for (int level = 0; level < LevelData.levels[box].length; level++) {
            insert("score", "box", box, "level", level, "points", zenEdge(box, level, stars));
        }
    }

    @Test
    public void aBoxUnlocksWhenTheOneBeforeIsCompleteWithThirtyStarsPerIndexOfThatBox() {
        start();
        completeBox(0, 1);
        db().delete("score", "box = 0 AND level = 19", null);
        assertEquals(0, activity.getUnlockedLevel());
        insert("score", "box", 0, "level", 19, "points", zenEdge(0, 19, 1));
        assertEquals(1, activity.getUnlockedLevel());

        // Boxes 0 to 3 complete with one star a level: 80 stars, short of the 3 * 30 that box 4
        // needs; two more stars on five levels make 90.
        completeBox(1, 1);
        completeBox(2, 1);
        completeBox(3, 1);
        assertEquals(3, activity.getUnlockedLevel());
        for (int level = 0; level < 5; level++) {
            ContentValues threeStars = new ContentValues();
            threeStars.put("points", Ninja.computeSkillValue(3, level));
            db().update("score", threeStars, "box = 3 AND level = " + level, null);
        }
        assertEquals(4, activity.getUnlockedLevel());
    }
}
