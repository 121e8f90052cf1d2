// Stand-in for the Play Games leaderboards client; Games makes the clients.
package com.google.android.gms.games;

import android.content.Intent;

import tasks.TaskHandle;

public interface LeaderboardsClient {
    void submitScore(String leaderboardId, long score);

    TaskHandle<Intent> getAllLeaderboardsIntent();
}
