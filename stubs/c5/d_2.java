// Stand-in for a loaded Play Games achievement (obfuscated spelling of achievements.Achievement).
package c5;

import achievements.Achievement;

public interface d_2 extends Achievement {
    /** The type. */
    default int N() {
        return getType();
    }

    /** The id. */
    default String y() {
        return getAchievementId();
    }

    /** The state. */
    default int Z() {
        return getState();
    }

    /** The current steps. */
    default int J() {
        return getCurrentSteps();
    }
}
