/*
 * Most fields are aliases: levels, titleIds, thumbnails and difficultyLabels are HardLevels
 * arrays, and progressMax, skillsByLevel and targetCounts are the dark-side arrays declared here,
 * not copies. Example: box 0, level 0 has 5 deals of 2 good cells, a full score of 5 * (1 + 2) =
 * 15, so truncation gives star cut-offs 5, 9 and 13. Boxes 6 and 7 need the full score for three
 * stars. First-deal fade times fall 20 ms per level and 100 ms per box, from 3000 to 1920 ms.
 */
package app.ui;

import com.game.ninjafingers.app.R;

/**
 * The zen box catalogue and the dark-side level tables, [box][level]. DarkSideData points at the
 * dark-side arrays here.
 */
public class LevelData {

    // Ranks 0..8: getUnlockedLevel returns 8, the rank after the last box, once all are complete.
    public static final int boxCount = 9;

    /**
     * levels is the zen tapCounts table, not a dark-side one.
     */
    public static final int[][] levels = HardLevels.tapCounts;
    public static final int[] titleIds = HardLevels.boxNames;
    // Rank pictures, loaded for ranks 0..4.
    public static final int[] thumbnails = HardLevels.boxAvatars;
    public static final int[] difficultyLabels = HardLevels.difficultyNames;

    /**
     * Eight icons, one per zen box, unlike the nine rank entries.
     */
    public static final int[] iconIds = {
            R.drawable.box_icon_0, R.drawable.box_icon_1, R.drawable.box_icon_2, R.drawable.box_icon_3,
            R.drawable.box_icon_4, R.drawable.box_icon_5, R.drawable.box_icon_6, R.drawable.box_icon_7
    };
    /**
     * Eight dark-side names, one per row of the tables below.
     */
    public static final int[] nameIds = {
            R.string.dark_name_0, R.string.dark_name_1, R.string.dark_name_2, R.string.dark_name_3,
            R.string.dark_name_4, R.string.dark_name_5, R.string.dark_name_6, R.string.dark_name_7
    };

    // Dark side: deals per level and good cells per deal (all of them must be tapped to finish a
    // deal). A level's full score is darknessFactorLevels * (1 + 2 + ... + repeatFactors).
    public static final int[][] darknessFactorLevels = {
            {5, 5, 5, 5, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 8, 9, 9, 9, 9},
            {6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 8, 9, 9, 9, 9, 10, 10, 10, 10},
            {7, 7, 7, 7, 8, 8, 8, 8, 9, 9, 9, 9, 10, 10, 10, 10, 11, 11, 11, 11},
            {8, 8, 8, 8, 9, 9, 9, 9, 10, 10, 10, 10, 11, 11, 11, 11, 12, 12, 12, 12},
            {9, 9, 9, 9, 10, 10, 10, 10, 11, 11, 11, 11, 12, 12, 12, 12, 13, 13, 13, 13},
            {10, 10, 10, 10, 11, 11, 11, 11, 12, 12, 12, 12, 13, 13, 13, 13, 14, 14, 14, 14},
            {11, 11, 11, 11, 12, 12, 12, 12, 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15},
            {12, 12, 12, 12, 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16}
    };
    /**
     * progressMax and skillsByLevel are this same array; the largest full score, box 7 level 19,
     * is 16 * (1 + ... + 6) = 336.
     */
    public static final int[][] progressMax = darknessFactorLevels;
    public static final int[][] skillsByLevel = darknessFactorLevels;

    // Good cells and bombs are placed at random until they fit, avoiding the previous deal of any
    // level, so every level keeps good + 6 and good + bombs + 8 within its cells (6 and 8 are the
    // largest counts) and good below half of them.
    public static final int[][] repeatFactors = {
            {2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3},
            {2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3},
            {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4},
            {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4},
            {4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5},
            {4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5},
            {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6},
            {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6}
    };
    /**
     * targetCounts is repeatFactors itself. Each box has one good-cell count for levels 0-9 and
     * one more for levels 10-19, from 2 or 3 in boxes 0-1 up to 5 or 6 in boxes 6-7. With grids of
     * 4 to 7 this keeps, for example, 3 of 16 and 6 of 49 cells below half.
     */
    public static final int[][] targetCounts = repeatFactors;

    /**
     * Grid side per level: 4 in boxes 0-1, rising by one every two boxes to 7 in boxes 6-7.
     */
    public static final int[][] gridSizes = {
            {4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4},
            {4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4},
            {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5},
            {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5},
            {6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6},
            {6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6},
            {7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7},
            {7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7}
    };

    // Fade time of a level's first deal in ms.
    public static final int[][] timeFactors = {
            {3000, 2980, 2960, 2940, 2920, 2900, 2880, 2860, 2840, 2820, 2800, 2780, 2760, 2740, 2720, 2700, 2680, 2660, 2640, 2620},
            {2900, 2880, 2860, 2840, 2820, 2800, 2780, 2760, 2740, 2720, 2700, 2680, 2660, 2640, 2620, 2600, 2580, 2560, 2540, 2520},
            {2800, 2780, 2760, 2740, 2720, 2700, 2680, 2660, 2640, 2620, 2600, 2580, 2560, 2540, 2520, 2500, 2480, 2460, 2440, 2420},
            {2700, 2680, 2660, 2640, 2620, 2600, 2580, 2560, 2540, 2520, 2500, 2480, 2460, 2440, 2420, 2400, 2380, 2360, 2340, 2320},
            {2600, 2580, 2560, 2540, 2520, 2500, 2480, 2460, 2440, 2420, 2400, 2380, 2360, 2340, 2320, 2300, 2280, 2260, 2240, 2220},
            {2500, 2480, 2460, 2440, 2420, 2400, 2380, 2360, 2340, 2320, 2300, 2280, 2260, 2240, 2220, 2200, 2180, 2160, 2140, 2120},
            {2400, 2380, 2360, 2340, 2320, 2300, 2280, 2260, 2240, 2220, 2200, 2180, 2160, 2140, 2120, 2100, 2080, 2060, 2040, 2020},
            {2300, 2280, 2260, 2240, 2220, 2200, 2180, 2160, 2140, 2120, 2100, 2080, 2060, 2040, 2020, 2000, 1980, 1960, 1940, 1920}
    };

    // Dark-side stars, as HardLevels.starThresholds, of Ninja.computeDarkSideValue.
    public static final float[][] starThresholds = {
            {0f, 0.375f, 0.625f, 0.875f},
            {0f, 0.375f, 0.6875f, 0.875f},
            {0f, 0.4375f, 0.6875f, 0.875f},
            {0f, 0.4375f, 0.6875f, 0.9375f},
            {0f, 0.5f, 0.75f, 0.9375f},
            {0f, 0.5f, 0.8125f, 0.9375f},
            {0f, 0.5625f, 0.8125f, 1f},
            {0f, 0.5625f, 0.875f, 1f}
    };
}
