/*
 * Each run uses the PlayServicesManager given at construction: it gets that manager's achievements
 * client, starts a forced reload of the achievement list, and registers ZenScoreUpdateTask to
 * handle the result. With no client it only logs, and signInPending stays unchanged.
 */
package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.PlayServicesManager;

import com.google.android.gms.games.AchievementsClient;

/**
 * Loads the player's achievements and hands them to ZenScoreUpdateTask, which sends the zen and
 * shuriken progress for the ids loadAchievementIds has read and clears signInPending once it is done.
 */
public final class AchievementsLoadTask implements Runnable {
    public final PlayServicesManager game;

    public AchievementsLoadTask(PlayServicesManager playServicesManager) {
        this.game = playServicesManager;
    }

    @Override
    public final void run() {
        AchievementsClient achievementsClient = game.getAchievementsClient();
        if (achievementsClient == null) {
            Log.d("ContentValues", "incrementAchievementsZen(): fail");
            return;
        }
        // Set until ZenScoreUpdateTask is done, so signIn waits instead of signing out meanwhile.
        game.signInPending = true;
        // load(true) asks the Play Games servers rather than the local cache, so the follow-up
        // task reads current step counts.
        achievementsClient.load(true).addOnCompleteListener(new ZenScoreUpdateTask(game, achievementsClient));
    }
}
