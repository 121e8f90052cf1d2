// Stand-in for the Play Games leaderboards client; Games makes the clients.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public interface LeaderboardsClient {
    void submitScore(String leaderboardId, long score);

    Task<Intent> getAllLeaderboardsIntent();
}
