package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ui.AppDatabaseHelper;
import app.ui.DarkSideData;
import app.ui.HardLevels;

import com.game.ninjafingers.app.Ninja;

/**
 * The game's data holder (Ninja.gameData), despite its package: the database, its helper, the
 * resources, and the progress rules read from the saved scores and the level tables.
 */
public class n0_2 {

    // The writable appdata.db; null until Ninja.onCreate opens it through p.
    public SQLiteDatabase o;
    public final AppDatabaseHelper p;
    public final Resources q;

    public n0_2(Context context) {
        p = new AppDatabaseHelper(context);
        q = context.getResources();
    }

    /**
     * Stars (0..3) that points earn on zen level (box, level): the highest index whose threshold,
     * times the level's full score, the points reach.
     */
    public int q(int box, int level, int points) {
        return stars(HardLevels.starThresholds[box], Ninja.computeSkillValue(box, level), points);
    }

    /** Stars (0..3) that points earn on dark-side level (box, level), by the dark-side thresholds. */
    public int getDarkSideStars(int box, int level, int points) {
        return stars(DarkSideData.starThresholds[box], Ninja.computeDarkSideValue(box, level), points);
    }

    private static int stars(float[] thresholds, int fullScore, int points) {
        for (int i = thresholds.length - 1; i >= 0; i--) {
            if (points >= (int) (thresholds[i] * fullScore)) {
                return i;
            }
        }
        return 0;
    }

    /** Zen levels of box passed: those whose stored best earns at least one star. */
    public int t(int box) {
        return passedLevels(box, false);
    }

    public int getCompletedStages(int box) {
        return t(box);
    }

    /** Dark-side levels of box passed, by the dark-side stars. */
    public int u(int box) {
        return passedLevels(box, true);
    }

    public int getDarkSideProgress(int box) {
        return u(box);
    }

    private int passedLevels(int box, boolean darkSide) {
        Cursor cursor = o.query(darkSide ? "dark_side" : "score", new String[] {"level", "points"}, "box = ?",
                new String[] {Integer.toString(box)}, null, null, null);
        int passed = 0;
        try {
            while (cursor.moveToNext()) {
                int level = cursor.getInt(0);
                int points = cursor.getInt(1);
                int stars = darkSide ? getDarkSideStars(box, level, points) : q(box, level, points);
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
    public int r() {
        return firstSurvivalValue("level");
    }

    public int getCurrentLevel() {
        return r();
    }

    public int getMaxLevel() {
        return r();
    }

    public int getLimit() {
        return r();
    }

    public int getClassicBestScore() {
        return r();
    }

    /** Best master-survival level (survival.level_master), 0 before the first game. */
    public int s() {
        return firstSurvivalValue("level_master");
    }

    public int getMasterBestScore() {
        return s();
    }

    private int firstSurvivalValue(String column) {
        Cursor cursor = o.query("survival", new String[] {column}, null, null, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
