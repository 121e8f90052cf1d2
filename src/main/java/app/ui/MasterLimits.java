/*
 * Equals ClassicLevels.maxScore, 1000, the value that also sizes ClassicLevels' 50 stages of 20.
 */
package app.ui;

/**
 * The level total of master survival, as the statistics show it.
 */
public class MasterLimits {

    public static final int totalBoxes = ClassicLevels.maxScore;
}
