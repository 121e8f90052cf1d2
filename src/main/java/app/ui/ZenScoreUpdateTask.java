/*
 * Completion listener for an achievements load from Play Games. For every incremental achievement
 * it computes the remaining progress toward several targets: total score and total zen at scales
 * of 1, 10, 100 and 1000, each less the achievement's current steps. It passes these to
 * PlayServicesManager.updateAchievements. Non-incremental achievements are skipped.
 */
package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.PlayServicesManager;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Passes every loaded incremental achievement with its current steps on to the achievement update
public class ZenScoreUpdateTask implements OnCompleteListener<AnnotatedData<AchievementBuffer>> {

    public final PlayServicesManager owner;
    public final AchievementsClient source;

    public ZenScoreUpdateTask(PlayServicesManager owner, AchievementsClient source) {
        this.owner = owner;
        this.source = source;
    }

    /**
     * The current steps are subtracted from every total, so a total zen of 2500 with 3 steps gives
     * zen1 2497, zen10 247 and zen100 22.
     */
    @Override
    public void onComplete(Task<AnnotatedData<AchievementBuffer>> task) {
        try {
            AchievementBuffer buffer = task.getResult().get();
            int count = buffer.getCount();
            for (int i = 0; i < count; i++) {
                Achievement achievement = buffer.get(i);
                if (achievement.getType() == Achievement.TYPE_INCREMENTAL) {
                    String name = achievement.getAchievementId();
                    // True only when Play Games reports the achievement as already unlocked. It is
                    // passed on with the remaining values.
                    boolean revealedUnlocked = achievement.getState() == Achievement.STATE_UNLOCKED;
                    int steps = achievement.getCurrentSteps();
                    int totalScore = owner.activity.getTotalScore() - steps;
                    int zen1 = Ninja.getTotalZen() - steps;
                    int zen10 = Ninja.getTotalZen() / 10 - steps;
                    int zen100 = Ninja.getTotalZen() / 100 - steps;
                    // Integer division truncates before steps are taken off, so values can go
                    // negative. A total zen of 2500 with 3 steps gives zen1000 = 2 - 3 = -1.
                    int zen1000 = Ninja.getTotalZen() / 1000 - steps;
                    PlayServicesManager.updateAchievements(owner, source, name, revealedUnlocked, totalScore, steps, zen1, zen10, zen100, zen1000);
                }
            }
            // The buffer is released and signInPending cleared only after the loop; an
            // IllegalStateException skips both.
            buffer.release();
            // Clearing this flag tells PlayServicesManager the achievement pass is finished.
            owner.signInPending = false;
        } catch (IllegalStateException e) {
            Log.d("BUFFER ZEN", "Fail: ");
        }
    }
}
