/*
 * Built once from a Context; database must then be assigned from databaseHelper before any query
 * method runs. The star methods turn a stored score into 0-3 stars by comparing it with fractions
 * of a level's full score. The passed-level counts apply those stars to every stored row of a box,
 * and the survival getters read single best values.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.ninjafingers.app.Ninja;

/**
 * The game's data holder (Ninja.gameData): the database, its helper, the
 * resources, and the progress rules read from the saved scores and the level tables.
 */
public class GameData {

    // The writable appdata.db; null until Ninja.onCreate opens it through databaseHelper.
    public SQLiteDatabase database;
    public final AppDatabaseHelper databaseHelper;
    public final Resources resources;

    public GameData(Context context) {
        databaseHelper = new AppDatabaseHelper(context);
        resources = context.getResources();
    }

    /**
     * Stars (0..3) that points earn on zen level (box, level): the highest index whose threshold,
     * times the level's full score, the points reach.
     */
    public int getZenStars(int box, int level, int points) {
        // The full score comes from Ninja.computeSkillValue for this box and level; the thresholds
        // row is picked by box alone.
        return stars(HardLevels.starThresholds[box], Ninja.computeSkillValue(box, level), points);
    }

    /** Stars (0..3) that points earn on dark-side level (box, level), by the dark-side thresholds. */
    public int getDarkSideStars(int box, int level, int points) {
        return stars(DarkSideData.starThresholds[box], Ninja.computeDarkSideValue(box, level), points);
    }

    /**
     * Walks from the highest threshold down, so the first match is the best star count. Example:
     * thresholds {0, 0.25, 0.5, 0.75} and a full score of 10 give cut-offs 0, 2, 5 and 7 after
     * truncation, so 6 points earn 2 stars; negative points fall through to 0.
     */
    private static int stars(float[] thresholds, int fullScore, int points) {
        for (int i = thresholds.length - 1; i >= 0; i--) {
            if (points >= (int) (thresholds[i] * fullScore)) {
                return i;
            }
        }
        return 0;
    }

    /** Zen levels of box passed: those whose stored best earns at least one star. */
    public int getPassedLevels(int box) {
        return passedLevels(box, false);
    }

    /** Dark-side levels of box passed, by the dark-side stars. */
    public int getPassedDarkSideLevels(int box) {
        return passedLevels(box, true);
    }

    /**
     * One query per call selects every stored row of the box from the chosen table, and each row
     * is scored in Java; the cursor is closed in finally even if scoring throws.
     */
    private int passedLevels(int box, boolean darkSide) {
        Cursor cursor = database.query(darkSide ? "dark_side" : "score", new String[] {"level", "points"}, "box = ?",
                new String[] {Integer.toString(box)}, null, null, null);
        int passed = 0;
        try {
            while (cursor.moveToNext()) {
                int level = cursor.getInt(0);
                int points = cursor.getInt(1);
                int stars = darkSide ? getDarkSideStars(box, level, points) : getZenStars(box, level, points);
                if (stars >= 1) {
                    passed++;
                }
            }
        } finally {
            cursor.close();
        }
        return passed;
    }

    /** Best classic-survival level (survival.level), 0 before the first game. */
    public int getBestClassicLevel() {
        return firstSurvivalValue("level");
    }

    /** Best master-survival level (survival.level_master), 0 before the first game. */
    public int getBestMasterLevel() {
        return firstSurvivalValue("level_master");
    }

    private int firstSurvivalValue(String column) {
        Cursor cursor = database.query("survival", new String[] {column}, null, null, null, null, null);
        try {
            // Only the first row is read; an empty table gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
