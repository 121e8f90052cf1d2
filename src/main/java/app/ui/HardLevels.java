/*
 * Fills the five generated survival tables in a static block from stage and row alone, while the
 * zen tables are literal 8x20 arrays. Alias fields such as roundsPerStage, levels, avatars and
 * drawables are the same array objects, so writing through one name changes the other. Zen timing
 * combines baseFlashDurations, speedFactors and minFlashDurations per flash. Zen stars compare a
 * score with starThresholds times the full score.
 */
package app.ui;

import com.game.ninjafingers.app.R;

/**
 * Zen and classic-survival tables. Zen box b, level l reads [b][l] and is classic survival level
 * 20 * b + l + 1, so the survival tables ([stage][row], 50 stages of stageSize rows) also hold the
 * eight zen boxes in their first rows. The shared arrays of the other table classes point here.
 */
public class HardLevels {

    /**
     * Rows per stage; survival level L (counted from 1) reads stage (L - 1) / 20 and row (L - 1) %
     * 20, so level 21 is stage 1, row 0.
     */
    public static final int stageSize = 20;

    // Classic survival ends at level 1000: the top bar's maximum and the total shown in the menus.
    public static final int maxScore = BoxData.totalLevels;
    /**
     * maxProgress is maxScore again. Because BoxData.totalLevels is a compile-time constant, both
     * are fixed at 1000 when compiled, so HardLevels and BoxData can refer to each other without
     * an initialization-order problem.
     */
    public static final int maxProgress = maxScore;

    // Grid side, then targets (bombCounts) and bombs (safeCounts) per flash. pickBombPositions
    // retries random tiles until they fit, and may start from the last positions of any level the
    // screen played before (survival restarts at level 1), so every level keeps targets + 7 and,
    // with bombs, targets + bombs + 12 within its tiles (7 and 12 are the largest counts here and
    // in ClassicLevels).
    public static final int[][] gridSizes = new int[maxScore / stageSize][stageSize];
    public static final int[][] bombCounts = new int[maxScore / stageSize][stageSize];
    public static final int[][] safeCounts = new int[maxScore / stageSize][stageSize];

    // Survival flash times: only flashDurations[0][0] starts a game; each level keeps at least
    // its minDelays, and timeFactors shrink later flashes of a level.
    public static final double[][] timeFactors = new double[maxScore / stageSize][stageSize];
    public static final int[][] minDelays = new int[maxScore / stageSize][stageSize];
    public static final int[][] flashDurations = new int[maxScore / stageSize][stageSize];
    /**
     * roundsPerStage is the gridSizes array object, so it holds the grid sides.
     */
    public static final int[][] roundsPerStage = gridSizes;

    static {
        for (int stage = 0; stage < gridSizes.length; stage++) {
            for (int row = 0; row < stageSize; row++) {
                // half is 0 for rows 0-9 and 1 for rows 10-19, which lets a zen box add one target
                // or bomb in its second half.
                int half = row < stageSize / 2 ? 0 : 1;
                if (stage < 8) {
                    // The zen boxes: 3x3 up to 6x6, one to five targets, bombs from box 2 on.
                    gridSizes[stage][row] = 3 + stage / 2;
                    // Example: box 0 gives 1 target in levels 0-9 and 2 in levels 10-19 ((0 + 1 +
                    // 3) / 4 = 1); box 7 gives 5 in both halves.
                    bombCounts[stage][row] = 1 + (2 * stage + half + 3) / 4;
                    // Bombs: none in boxes 0-1 and one in boxes 2-3; after that it is stage - 2
                    // plus half, so box 7 ends with 6.
                    safeCounts[stage][row] = stage < 2 ? 0 : stage < 4 ? 1 : stage - 2 + half;
                } else {
                    // After the zen boxes, survival uses 7x7 grids until stage 20, then 8x8.
                    gridSizes[stage][row] = stage < 20 ? 7 : 8;
                    // Targets grow by one every 6 stages, from 5 at stage 8, and stop at 7 from
                    // stage 20; bombs grow every 5 stages, from 6, and stop at 12 from stage 38.
                    bombCounts[stage][row] = Math.min(7, 5 + (stage - 8) / 6);
                    safeCounts[stage][row] = Math.min(12, 6 + (stage - 8) / 5);
                }
                timeFactors[stage][row] = 0.98;
                // Every stage trims 5 ms from minDelays and 10 ms from flashDurations, so the last
                // stage, 49, has 355 and 510 ms; timeFactors stays 0.98 everywhere.
                minDelays[stage][row] = 600 - 5 * stage;
                flashDurations[stage][row] = 1000 - 10 * stage;
            }
        }
    }

    // Zen: flashes per level; the level's full score is tapCounts * (1 + 2 + ... + bombCounts)
    // (Ninja.computeSkillValue reads these two through BoxData).
    public static final int[][] tapCounts = {
            {10, 10, 10, 10, 11, 11, 11, 11, 12, 12, 12, 12, 13, 13, 13, 13, 14, 14, 14, 14},
            {11, 11, 11, 11, 12, 12, 12, 12, 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15},
            {12, 12, 12, 12, 13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16},
            {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17},
            {14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17, 18, 18, 18, 18},
            {15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17, 18, 18, 18, 18, 19, 19, 19, 19},
            {16, 16, 16, 16, 17, 17, 17, 17, 18, 18, 18, 18, 19, 19, 19, 19, 20, 20, 20, 20},
            {17, 17, 17, 17, 18, 18, 18, 18, 19, 19, 19, 19, 20, 20, 20, 20, 21, 21, 21, 21}
    };
    /**
     * levels is the tapCounts array itself, as are LevelData.levels and BoxData.skillFactorLevels.
     * Each box row holds 10 + box flashes for levels 0-3 and gains one every four levels, ending
     * at 14 + box.
     */
    public static final int[][] levels = tapCounts;

    // Zen flash time in ms: the first flash of a level lasts baseFlashDurations, every later one
    // speedFactors times the one before, never below minFlashDurations.
    public static final int[][] baseFlashDurations = {
            {1500, 1490, 1480, 1470, 1460, 1450, 1440, 1430, 1420, 1410, 1400, 1390, 1380, 1370, 1360, 1350, 1340, 1330, 1320, 1310},
            {1430, 1420, 1410, 1400, 1390, 1380, 1370, 1360, 1350, 1340, 1330, 1320, 1310, 1300, 1290, 1280, 1270, 1260, 1250, 1240},
            {1360, 1350, 1340, 1330, 1320, 1310, 1300, 1290, 1280, 1270, 1260, 1250, 1240, 1230, 1220, 1210, 1200, 1190, 1180, 1170},
            {1290, 1280, 1270, 1260, 1250, 1240, 1230, 1220, 1210, 1200, 1190, 1180, 1170, 1160, 1150, 1140, 1130, 1120, 1110, 1100},
            {1220, 1210, 1200, 1190, 1180, 1170, 1160, 1150, 1140, 1130, 1120, 1110, 1100, 1090, 1080, 1070, 1060, 1050, 1040, 1030},
            {1150, 1140, 1130, 1120, 1110, 1100, 1090, 1080, 1070, 1060, 1050, 1040, 1030, 1020, 1010, 1000, 990, 980, 970, 960},
            {1080, 1070, 1060, 1050, 1040, 1030, 1020, 1010, 1000, 990, 980, 970, 960, 950, 940, 930, 920, 910, 900, 890},
            {1010, 1000, 990, 980, 970, 960, 950, 940, 930, 920, 910, 900, 890, 880, 870, 860, 850, 840, 830, 820}
    };
    /**
     * The per-box multiplier falls from 0.97 to 0.935 in steps of 0.005, while base durations drop
     * 10 ms per level and 70 ms per box. Example for box 0, level 0: of its 10 flashes starting at
     * 1500 ms, the tenth lasts about 1500 * 0.97^9 ≈ 1140 ms, still above that level's 900 ms
     * floor.
     */
    public static final double[][] speedFactors = {
            {0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97, 0.97},
            {0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965, 0.965},
            {0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96},
            {0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955, 0.955},
            {0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95, 0.95},
            {0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945, 0.945},
            {0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94, 0.94},
            {0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935, 0.935}
    };
    /**
     * Floors fall 5 ms per level and 50 ms per box. In box 7, level 19 starts at 820 ms and
     * shrinks by 0.935 per flash, so from its tenth flash on it is held at 455 ms.
     */
    public static final int[][] minFlashDurations = {
            {900, 895, 890, 885, 880, 875, 870, 865, 860, 855, 850, 845, 840, 835, 830, 825, 820, 815, 810, 805},
            {850, 845, 840, 835, 830, 825, 820, 815, 810, 805, 800, 795, 790, 785, 780, 775, 770, 765, 760, 755},
            {800, 795, 790, 785, 780, 775, 770, 765, 760, 755, 750, 745, 740, 735, 730, 725, 720, 715, 710, 705},
            {750, 745, 740, 735, 730, 725, 720, 715, 710, 705, 700, 695, 690, 685, 680, 675, 670, 665, 660, 655},
            {700, 695, 690, 685, 680, 675, 670, 665, 660, 655, 650, 645, 640, 635, 630, 625, 620, 615, 610, 605},
            {650, 645, 640, 635, 630, 625, 620, 615, 610, 605, 600, 595, 590, 585, 580, 575, 570, 565, 560, 555},
            {600, 595, 590, 585, 580, 575, 570, 565, 560, 555, 550, 545, 540, 535, 530, 525, 520, 515, 510, 505},
            {550, 545, 540, 535, 530, 525, 520, 515, 510, 505, 500, 495, 490, 485, 480, 475, 470, 465, 460, 455}
    };

    // Zen stars 0..3: the highest i with score >= (int) (starThresholds[box][i] * full score).
    public static final float[][] starThresholds = {
            {0f, 0.25f, 0.5f, 0.75f},
            {0f, 0.3125f, 0.5625f, 0.75f},
            {0f, 0.3125f, 0.5625f, 0.8125f},
            {0f, 0.375f, 0.625f, 0.8125f},
            {0f, 0.375f, 0.625f, 0.875f},
            {0f, 0.4375f, 0.6875f, 0.875f},
            {0f, 0.4375f, 0.6875f, 0.9375f},
            {0f, 0.5f, 0.75f, 0.9375f}
    };

    // Ranks 0..8 (getUnlockedLevel): the title and avatar of each zen box, then of the rank after
    // the last box.
    public static final int[] boxNames = {
            R.string.rank_0, R.string.rank_1, R.string.rank_2, R.string.rank_3, R.string.rank_4,
            R.string.rank_5, R.string.rank_6, R.string.rank_7, R.string.rank_8
    };
    /**
     * Nine entries like boxNames, one per rank, so an index of 8 is valid here though the zen
     * tables have only eight rows.
     */
    public static final int[] boxAvatars = {
            R.drawable.rank_avatar_0, R.drawable.rank_avatar_1, R.drawable.rank_avatar_2,
            R.drawable.rank_avatar_3, R.drawable.rank_avatar_4, R.drawable.rank_avatar_5,
            R.drawable.rank_avatar_6, R.drawable.rank_avatar_7, R.drawable.rank_avatar_8
    };
    /**
     * avatars is boxAvatars itself; BoxData.avatars and LevelData.thumbnails point at it too.
     */
    public static final int[] avatars = boxAvatars;

    /**
     * Eight labels, one per zen box, shared through LevelData.difficultyLabels.
     */
    public static final int[] difficultyNames = {
            R.string.difficulty_0, R.string.difficulty_1, R.string.difficulty_2, R.string.difficulty_3,
            R.string.difficulty_4, R.string.difficulty_5, R.string.difficulty_6, R.string.difficulty_7
    };

    // Plain tile looks: decoys in zen, master survival and the dark side, and new tiles in zen mode.
    public static final int[] tileBackgrounds = {
            R.drawable.tile_look_0, R.drawable.tile_look_1, R.drawable.tile_look_2, R.drawable.tile_look_3
    };
    /**
     * drawables is tileBackgrounds itself, also reached as BoxData.backgrounds.
     */
    public static final int[] drawables = tileBackgrounds;

    // Images of the game's own "vision" dialog.
    public static final int[] adImages = {R.drawable.house_ad_0, R.drawable.house_ad_1};
}
