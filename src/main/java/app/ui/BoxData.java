/*
 * Holds no data of its own: every array field is the same object as a HardLevels array, so a
 * change made through one name shows through the other.
 */
package app.ui;

/**
 * The survival level total, and the names the menus and Ninja.computeSkillValue use for tables
 * held in HardLevels.
 */
public class BoxData {

    // Classic survival levels (the menus show "level/total").
    public static final int totalLevels = 1000;
    /**
     * levelCount and totalBoxes are further names for totalLevels; as compile-time constants they
     * are copied into the code that reads them, HardLevels.maxScore included.
     */
    public static final int levelCount = totalLevels;
    public static final int totalBoxes = totalLevels;

    // A zen level's full score is skillFactorLevels * (1 + 2 + ... + skillSlotCounts): flashes
    // times the points of a flash whose targets are all hit (the n-th hit scores n).
    public static final int[][] skillFactorLevels = HardLevels.tapCounts;
    public static final int[][] skillSlotCounts = HardLevels.bombCounts;

    // Rank 0..8 (getUnlockedLevel).
    public static final int[] avatars = HardLevels.boxAvatars;
    public static final int[] rankNames = HardLevels.boxNames;
    public static final int[] rankNameIds = rankNames;

    public static final int[] backgrounds = HardLevels.tileBackgrounds;
}
