// Stand-in for the Play Games leaderboards client: submitted scores go to PlayGamesRecord.
package gamesimpl;

import android.app.Activity;

import games.GamesSupport;
import games.LeaderboardService;

public class LeaderboardServiceImpl extends com.google.android.gms.common.api.GoogleApi implements LeaderboardService {
    public LeaderboardServiceImpl(Activity activity, GamesSupport.ClientOptions options) {
    }

    public void submitScore(String leaderboardId, long score) {
        PlayGamesRecord.leaderboardScores.put(leaderboardId, score);
    }
}
