/*
 * Runnable that starts a forced reload of the player's achievements. It hands the result to
 * PointsScoreUpdateTask together with the five total-points achievement ids read from resources.
 * signInInProgress is set on PlayServicesManager before the load starts. If no achievements client
 * is available, it only logs and returns.
 */
package jobs;

import android.util.Log;

import app.ui.PointsScoreUpdateTask;

import com.game.ninjafingers.app.PlayServicesManager;
import com.game.ninjafingers.app.R;

import com.google.android.gms.games.AchievementsClient;

/**
 * Loads the player's achievements and hands them, with the five total-points achievement ids, to
 * PointsScoreUpdateTask, which clears signInInProgress once it is done.
 */
public final class PlayServicesTask implements Runnable {
    public final PlayServicesManager game;

    public PlayServicesTask(PlayServicesManager playServicesManager) {
        this.game = playServicesManager;
    }

    @Override
    public final void run() {
        AchievementsClient achievementsClient = game.getAchievementsClient();
        // With no client the method leaves signInInProgress untouched, so a failed attempt never
        // sets the flag without a listener to clear it.
        if (achievementsClient == null) {
            Log.d("ContentValues", "incrementAchievementsPoints(): fail");
            return;
        }
        String totalPointsId1 = game.activity.getString(R.string.achievement_total_points_1);
        String totalPointsId2 = game.activity.getString(R.string.achievement_total_points_2);
        String totalPointsId3 = game.activity.getString(R.string.achievement_total_points_3);
        String totalPointsId4 = game.activity.getString(R.string.achievement_total_points_4);
        String totalPointsId5 = game.activity.getString(R.string.achievement_total_points_5);
        // Set until PointsScoreUpdateTask is done, so signIn waits instead of signing out meanwhile.
        game.signInInProgress = true;
        // load(true) asks Play Games to reload from the server rather than use cached data. The
        // listener receives the manager, the client and the ids in the constructor's own argument
        // order.
        achievementsClient.load(true).addOnCompleteListener(new PointsScoreUpdateTask(game, totalPointsId1, achievementsClient, totalPointsId2, totalPointsId3, totalPointsId4, totalPointsId5));
    }
}
