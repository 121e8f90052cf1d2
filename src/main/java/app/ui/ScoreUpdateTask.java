/*
 * Handles the result of an achievements load by walking the returned buffer. For each incremental
 * entry that is not yet unlocked and whose id matches one of the eight stored keys, it raises the
 * steps toward a tier of Ninja.getTotalSurvival(). Keys one to three use the full total, four and
 * five a tenth, six a hundredth, and seven and eight a thousandth. After the walk it releases the
 * buffer and clears signInRequested on the owner.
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
 * Completion callback that pushes survival-based progress into achievementsClient for up to eight keys. Entries
 * already finished, or with no positive gain, are left alone.
 */
public class ScoreUpdateTask implements OnCompleteListener<AnnotatedData<AchievementBuffer>> {



    /**
     * owner is used only to clear signInRequested.
     */
    public final PlayServicesManager owner;
    public final String keyFirst;
    public final AchievementsClient achievementsClient;
    public final String keySecond;
    public final String keyThird;
    public final String keyFourth;
    public final String keyFifth;
    public final String keySixth;
    public final String keySeventh;
    public final String keyEighth;

    /**
     * The keys are positional: their place in the argument list, not their value, decides which
     * scaled total is used for them.
     */
    public ScoreUpdateTask(PlayServicesManager owner, String keyFirst, AchievementsClient achievementsClient, String keySecond, String keyThird,
                    String keyFourth, String keyFifth, String keySixth, String keySeventh, String keyEighth) {
        this.owner = owner;
        this.keyFirst = keyFirst;
        this.achievementsClient = achievementsClient;
        this.keySecond = keySecond;
        this.keyThird = keyThird;
        this.keyFourth = keyFourth;
        this.keyFifth = keyFifth;
        this.keySixth = keySixth;
        this.keySeventh = keySeventh;
        this.keyEighth = keyEighth;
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

                // Only entries whose getType() returns 1 are looked at. All others are skipped without
                // any achievementsClient call.
                if (achievement.getType() == Achievement.TYPE_INCREMENTAL) {
                    boolean done = false;
                    int progressNinja = 0;
                    int progressJumpman = 0;
                    int progressShuriken = 0;
                    int progressSpeedrun = 0;

                    final String achievementId = achievement.getAchievementId();
                    // done is true exactly when getState() returns 0, and a done entry never gets a achievementsClient
                    // update.
                    if(achievement.getState() == Achievement.STATE_UNLOCKED)
                    {
                        done = true;
                    }
                    else
                    {
                        done = false;
                    }

                    // currentSteps is read once, and all four gains are computed from it, though
                    // each key uses just one of them.
                    final int currentSteps = achievement.getCurrentSteps();
                    // Each value is a scaled total minus the current steps. Example: total survival 250 and steps
                    // 20 give 230, 25 - 20 = 5, 2 - 20 = -18 and 0 - 20 = -20, so only the first
                    // two tiers can update.
                    progressNinja = Ninja.getTotalSurvival() - currentSteps;
                    // Integer division truncates: a total of 999 gives 99, 9 and 0 for the three
                    // scaled tiers, so with 0 steps the thousandth tier gets no increment until
                    // the total reaches 1000.
                    progressJumpman = Ninja.getTotalSurvival()/10 - currentSteps;
                    progressShuriken = Ninja.getTotalSurvival()/100 - currentSteps;
                    progressSpeedrun = Ninja.getTotalSurvival()/1000 - currentSteps;


                    // Each increment equals the gap, so afterwards the steps match the scaled
                    // total: 20 steps plus 230 make 250. The id is checked against all eight keys,
                    // so an id that matches two keys gets one increment per match.
                    if (achievementId.equals(keyFirst) && done == false && progressNinja > 0) {
                        achievementsClient.increment(keyFirst, progressNinja);
                    }
                    if (achievementId.equals(keySecond) && done == false && progressNinja > 0) {
                        achievementsClient.increment(keySecond, progressNinja);
                    }
                    if (achievementId.equals(keyThird) && done == false && progressNinja > 0) {
                        achievementsClient.increment(keyThird, progressNinja);
                    }
                    if (achievementId.equals(keyFourth) && done == false && progressJumpman > 0) {
                        achievementsClient.increment(keyFourth, progressJumpman);
                    }
                    if (achievementId.equals(keyFifth) && done == false && progressJumpman > 0) {
                        achievementsClient.increment(keyFifth, progressJumpman);
                    }
                    if (achievementId.equals(keySixth) && done == false && progressShuriken > 0) {
                        achievementsClient.increment(keySixth, progressShuriken);
                    }
                    if (achievementId.equals(keySeventh) && done == false && progressSpeedrun> 0) {
                        achievementsClient.increment(keySeventh, progressSpeedrun);
                    }
                    if (achievementId.equals(keyEighth) && done == false && progressSpeedrun> 0) {
                        achievementsClient.increment(keyEighth, progressSpeedrun);
                    }
                }
            }
            // Reached only when the loop finishes. An IllegalStateException skips both release() and
            // clearing signInRequested.
            dataBuffer.release();
            owner.signInRequested = false;

        } catch (IllegalStateException e) {
            // The catch only logs under the tag BUFFER, and the method then returns normally.
            Log.d("BUFFER", "Fail: ");

        }

    }

}
