package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.R;
import com.google.android.gms.games.AchievementsClient;

/**
 * Checks each achievement threshold against the activity's pending values and the stored max
 * level, then hands the survival achievement ids to ScoreUpdateTask when signed in.
 */
public final class AchievementsRunnable implements Runnable {
    public final com.game.ninjafingers.app.PlayServicesManager game;

    @Override
    public final void run() {
        com.game.ninjafingers.app.PlayServicesManager game = this.game;
        AchievementsClient achievementsClient = game.getAchievementsClient();
        com.game.ninjafingers.app.ActMain activity = game.activity;
        if (achievementsClient == null || !activity.isNetworkAvailable()) {
            Log.d("ContentValues", "incrementAchievementsSurvival(): fail");
            return;
        }
        // string through string8 go only to ScoreUpdateTask; string9 onward are used in the
        // threshold checks below.
        String string = game.activity.getString(R.string.achievement_100_survival);
        String string2 = game.activity.getString(R.string.achievement_500_survival);
        String string3 = game.activity.getString(R.string.achievement_3k_survival);
        String string4 = game.activity.getString(R.string.achievement_15k_survival);
        String string5 = game.activity.getString(R.string.achievement_60k_survival);
        String string6 = game.activity.getString(R.string.achievement_300k_survival);
        String string7 = game.activity.getString(R.string.achievement_1m_survival);
        String string8 = game.activity.getString(R.string.achievement_8m_survival);
        String string9 = game.activity.getString(R.string.achievement_first_pain);
        String string10 = game.activity.getString(R.string.achievement_first_bomb);
        String string11 = game.activity.getString(R.string.achievement_first_punch_survival);
        String string12 = game.activity.getString(R.string.achievement_3x_record);
        String string13 = game.activity.getString(R.string.achievement_survival_master);
        String string14 = game.activity.getString(R.string.achievement_100_lvl);
        String string15 = game.activity.getString(R.string.achievement_250_lvl);
        String string16 = game.activity.getString(R.string.achievement_500_lvl);
        String string17 = game.activity.getString(R.string.achievement_750_lvl);
        // Thresholds are inclusive: a pending value of 1, or a box count of 3, already qualifies.
        if (game.activity.pendingScore >= 1) {
            achievementsClient.unlock(string9);
        }
        if (game.activity.pendingCount >= 1) {
            achievementsClient.unlock(string10);
        }
        if (game.activity.pendingBox >= 3) {
            achievementsClient.unlock(string12);
        }
        // Level thresholds are cumulative: a max level of 500 also meets the 20, 100 and 250
        // checks, so those calls repeat on every run.
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 20) {
            achievementsClient.unlock(string11);
        }
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 100) {
            achievementsClient.unlock(string14);
        }
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 250) {
            achievementsClient.unlock(string15);
        }
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 500) {
            achievementsClient.unlock(string16);
        }
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() >= 750) {
            achievementsClient.unlock(string17);
        }
        // This one needs exactly 1000, so a max level above 1000 does not meet it.
        if (com.game.ninjafingers.app.Ninja.gameData.getBestClassicLevel() == 1000) {
            achievementsClient.unlock(string13);
        }
        // Set on every run past the early return, signed in or not.
        game.signInRequested = true;
        // Without a signed-in session only the direct threshold calls above happen.
        if (game.isSignedIn()) {
            achievementsClient.load(true).addOnCompleteListener(new app.ui.ScoreUpdateTask(game, string, achievementsClient, string2, string3, string4, string5, string6, string7, string8));
        }
    }

    public AchievementsRunnable(com.game.ninjafingers.app.PlayServicesManager playServicesManager) {
        this.game = playServicesManager;
    }
}
