// Stand-in for a loaded Play Games achievement: type 1 is incremental, state 0 unlocked.
package com.google.android.gms.games.achievement;

public interface Achievement {
    int getType();

    String getAchievementId();

    int getState();

    int getCurrentSteps();
}
