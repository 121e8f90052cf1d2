/*
 * Unlocks game achievements from counters held on the main activity and from the stored best
 * classic level, then, once signed in, loads achievement data and gives the survival achievement
 * ids to ScoreUpdateTask for when loading completes. run reads the client and activity from the
 * PlayServicesManager passed to the constructor. When the client is missing or the network check
 * fails, it logs and stops. Otherwise each threshold check runs on its own, so several unlocks can
 * fire in one pass. The manager's signInRequested flag is set just before the sign-in check.
 */
package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.R;
import com.google.android.gms.games.AchievementsClient;

public final class AchievementsRunnable implements Runnable {
    /**
     * Supplies the achievements client, the activity and the sign-in state; set once by the
     * constructor.
     */
    public final com.game.ninjafingers.app.PlayServicesManager game;

    @Override
    public final void run() {
        AchievementsClient achievementsClient = game.getAchievementsClient();
        com.game.ninjafingers.app.ActMain activity = game.activity;
        // A null client or no network ends the run before any unlock or flag change, so
        // signInRequested keeps its previous value in that case.
        if (achievementsClient == null || !activity.isNetworkAvailable()) {
            Log.d("ContentValues", "incrementAchievementsSurvival(): fail");
            return;
        }
        // The survival ids go only to ScoreUpdateTask; the rest are used in the threshold checks
        // below.
        String survival100 = game.activity.getString(R.string.achievement_100_survival);
        String survival500 = game.activity.getString(R.string.achievement_500_survival);
        String survival3k = game.activity.getString(R.string.achievement_3k_survival);
        String survival15k = game.activity.getString(R.string.achievement_15k_survival);
        String survival60k = game.activity.getString(R.string.achievement_60k_survival);
        String survival300k = game.activity.getString(R.string.achievement_300k_survival);
        String survival1m = game.activity.getString(R.string.achievement_1m_survival);
        String survival8m = game.activity.getString(R.string.achievement_8m_survival);
        String firstPain = game.activity.getString(R.string.achievement_first_pain);
        String firstBomb = game.activity.getString(R.string.achievement_first_bomb);
        String firstPunchSurvival = game.activity.getString(R.string.achievement_first_punch_survival);
        String tripleRecord = game.activity.getString(R.string.achievement_3x_record);
        String survivalMaster = game.activity.getString(R.string.achievement_survival_master);
        String level100 = game.activity.getString(R.string.achievement_100_lvl);
        String level250 = game.activity.getString(R.string.achievement_250_lvl);
        String level500 = game.activity.getString(R.string.achievement_500_lvl);
        String level750 = game.activity.getString(R.string.achievement_750_lvl);
        // These are separate ifs, not an else chain, so one pass can unlock many; e.g. a best
        // classic level of 600 unlocks the 20, 100, 250 and 500 level achievements but not 750.
        if (game.activity.pendingScore >= 1) {
            achievementsClient.unlock(firstPain);
        }
        if (game.activity.pendingCount >= 1) {
            achievementsClient.unlock(firstBomb);
        }
        if (game.activity.pendingBox >= 3) {
            achievementsClient.unlock(tripleRecord);
        }
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 20) {
            achievementsClient.unlock(firstPunchSurvival);
        }
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 100) {
            achievementsClient.unlock(level100);
        }
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 250) {
            achievementsClient.unlock(level250);
        }
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 500) {
            achievementsClient.unlock(level500);
        }
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 750) {
            achievementsClient.unlock(level750);
        }
        // Unlike the >= checks above, this one needs the best level to be exactly 1000; 999 or
        // 1001 does not unlock it.
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() == 1000) {
            achievementsClient.unlock(survivalMaster);
        }
        // Set before the sign-in check, so it becomes true on every run that gets past the early
        // return, signed in or not.
        game.signInRequested = true;
        if (game.isSignedIn()) {
            // Passing true to load asks for fresh data rather than cached data; the listener gets
            // the survival ids for the 100 through 8m thresholds.
            achievementsClient.load(true).addOnCompleteListener(new app.ui.ScoreUpdateTask(game, survival100, achievementsClient, survival500, survival3k, survival15k, survival60k, survival300k, survival1m, survival8m));
        }
    }

    public AchievementsRunnable(com.game.ninjafingers.app.PlayServicesManager playServicesManager) {
        this.game = playServicesManager;
    }
}
