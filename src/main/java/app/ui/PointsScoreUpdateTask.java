/*
 * Receives the result of an achievements load and walks every achievement in the buffer. Each
 * incremental one that is still locked and whose id matches one of the five stored keys is
 * incremented by the gap between a step target derived from Ninja.getTotalPoints and its current
 * steps. Only positive gaps are sent, so steps already counted are not added again. After the loop
 * the buffer is released and the owner's signInInProgress is cleared.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.PlayServicesManager;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;

/**
 * Same flow as ScoreUpdateTask, but progress comes from total points and there are only five keys.
 */
public class PointsScoreUpdateTask implements OnCompleteListener<AnnotatedData<AchievementBuffer>> {



    /**
     * Owner whose signInInProgress flag is cleared after a complete pass.
     */
    public final PlayServicesManager owner;
    public final String keyFirst;
    public final AchievementsClient achievementsClient;
    public final String keySecond;
    public final String keyThird;
    public final String keyFourth;
    public final String keyFifth;

    /**
     * The client is the third argument, between the first and second keys.
     */
    public PointsScoreUpdateTask(PlayServicesManager owner, String keyFirst, AchievementsClient achievementsClient, String keySecond, String keyThird,
                        String keyFourth, String keyFifth) {
        this.owner = owner;
        this.keyFirst = keyFirst;
        this.achievementsClient = achievementsClient;
        this.keySecond = keySecond;
        this.keyThird = keyThird;
        this.keyFourth = keyFourth;
        this.keyFifth = keyFifth;
    }

    @Override
    public void onComplete(final Task<AnnotatedData<AchievementBuffer>> task)
    {

        try {
            // Get the buffer from the task result.
            AchievementBuffer dataBuffer = task.getResult().get();

            int count = dataBuffer.getCount();

            for (int i = 0; i < count; ++i) {
                Achievement achievement = dataBuffer.get(i);

                // Standard achievements have no steps and are skipped.
                if (achievement.getType() == Achievement.TYPE_INCREMENTAL) {
                    boolean done = false;
                    int progressNinja = 0;
                    int progressChampion = 0;
                    int progressPrince = 0;

                    final String achievementId = achievement.getAchievementId();
                    // Unlocked achievements get done = true and are never incremented.
                    if(achievement.getState() == Achievement.STATE_UNLOCKED)
                    {
                        done = true;
                    }
                    else
                    {
                        done = false;
                    }

                    // currentSteps is what the server already holds; subtracting it makes each
                    // increment add only the missing steps.
                    final int currentSteps = achievement.getCurrentSteps();
                    // Example: 25,000 total points and current steps 20 give 250 - 20 = 230, 25 - 20 = 5 and
                    // 2 - 20 = -18, so the fifth key is skipped.
                    progressNinja = Ninja.getTotalPoints()/100 - currentSteps;
                    // Step targets: one per 100 points for the first key, one per 1,000 for keys
                    // two to four, and one per 10,000 for the fifth. Integer division drops the
                    // remainder, so 1,999 points count as 1 step against the 1,000 target.
                    progressChampion = Ninja.getTotalPoints()/1000 - currentSteps;
                    progressPrince = Ninja.getTotalPoints()/10000 - currentSteps;

                    // Each check also needs the achievement id to match, so an entry only updates
                    // the keys equal to its id; increment adds to the steps the server already
                    // holds.
                    if (achievementId.equals(keyFirst) && done == false && progressNinja > 0) {
                        achievementsClient.increment(keyFirst, progressNinja);
                    }
                    // Keys two to four all use progressChampion. The separate ifs mean duplicate
                    // keys each get an update.
                    if (achievementId.equals(keySecond) && done == false && progressChampion > 0) {
                        achievementsClient.increment(keySecond, progressChampion);
                    }
                    if (achievementId.equals(keyThird) && done == false && progressChampion > 0) {
                        achievementsClient.increment(keyThird, progressChampion);
                    }
                    if (achievementId.equals(keyFourth) && done == false && progressChampion > 0) {
                        achievementsClient.increment(keyFourth, progressChampion);
                    }
                    if (achievementId.equals(keyFifth) && done == false && progressPrince > 0) {
                        achievementsClient.increment(keyFifth, progressPrince);
                    }

                }
            }
            // Reached only if no IllegalStateException occurs. Otherwise release() is not called and
            // signInInProgress, not signInRequested, keeps its value.
            dataBuffer.release();
            owner.signInInProgress = false;

        } catch (IllegalStateException e) {
            // The message carries no exception detail, and nothing is retried.
            Log.d("BUFFER", "Fail: ");

        }

    }

}
