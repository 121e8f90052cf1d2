/*
 * The static block fills all six 50-by-20 tables on first use of the class. It uses only the stage
 * index, so every row of a stage gets the same values and the tables change only every 20 levels.
 */
package app.ui;

/**
 * Master-survival tables, [stage][row] as in HardLevels: one flash per level, 1000 levels,
 * starting on a larger grid with more targets and bombs than classic survival.
 */
public class ClassicLevels {

    public static final int stageSize = 20;
    public static final int maxScore = 1000;
    public static final int maxProgress = maxScore;

    // The counts keep the same bounds as HardLevels (see there), so pickBombPositions always ends.
    public static final int[][] gridSizes = new int[maxScore / stageSize][stageSize];
    public static final int[][] bombCounts = new int[maxScore / stageSize][stageSize];
    public static final int[][] safeCounts = new int[maxScore / stageSize][stageSize];
    public static final double[][] timeFactors = new double[maxScore / stageSize][stageSize];
    public static final int[][] minDelays = new int[maxScore / stageSize][stageSize];
    public static final int[][] flashDurations = new int[maxScore / stageSize][stageSize];
    /**
     * roundsPerStage is the gridSizes array itself, so it reads the grid sides filled below.
     */
    public static final int[][] roundsPerStage = gridSizes;

    static {
        for (int stage = 0; stage < gridSizes.length; stage++) {
            for (int row = 0; row < stageSize; row++) {
                gridSizes[stage][row] = stage < 4 ? 5 : stage < 10 ? 6 : stage < 20 ? 7 : 8;
                // Example: stage 0 gets 3 targets and 2 bombs, stage 16 reaches the cap of 7
                // targets, and stage 30 the cap of 12 bombs.
                bombCounts[stage][row] = Math.min(7, 3 + stage / 4);
                safeCounts[stage][row] = Math.min(12, 2 + stage / 3);
                timeFactors[stage][row] = 0.97;
                // Times fall by 5 and 8 ms per stage, so stage 49 ends at a 255 ms minimum delay
                // and a 408 ms flash.
                minDelays[stage][row] = 500 - 5 * stage;
                flashDurations[stage][row] = 800 - 8 * stage;
            }
        }
    }
}
