// Stand-in for a loaded Play Games achievement.
package com.google.android.gms.games.achievement;

public interface Achievement {
    int TYPE_INCREMENTAL = 1;

    int STATE_UNLOCKED = 0;

    int getType();

    String getAchievementId();

    int getState();

    int getCurrentSteps();
}
