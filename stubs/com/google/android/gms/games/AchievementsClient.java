// Stand-in for the Play Games achievements client; Games makes the clients.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.AchievementBuffer;

import com.google.android.gms.tasks.Task;

public interface AchievementsClient {
    void unlock(String id);

    void increment(String id, int numSteps);

    Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload);

    Task<Intent> getAchievementsIntent();
}
