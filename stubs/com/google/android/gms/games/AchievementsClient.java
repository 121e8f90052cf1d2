// Stand-in for the Play Games achievements client; Games makes the clients.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.AchievementBuffer;

import tasks.TaskHandle;

public interface AchievementsClient {
    void unlock(String id);

    void increment(String id, int numSteps);

    x5.i_2<AnnotatedData<AchievementBuffer>> load(boolean forceReload);

    TaskHandle<Intent> getAchievementsIntent();
}
