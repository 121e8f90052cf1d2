package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.PlayServicesManager;

/**
 * Completion callback that pushes survival-based progress into store for up to eight keys. Entries
 * already finished, or with no positive gain, are left alone.
 */
public class ScoreUpdateTask implements OnCompleteListener<b5.b_2<c5.b_2>> {



    public final PlayServicesManager owner;
    public final String keyFirst;
    public final b5.a_2 store;
    public final String keySecond;
    public final String keyThird;
    public final String keyFourth;
    public final String keyFifth;
    public final String keySixth;
    public final String keySeventh;
    public final String keyEighth;

    public ScoreUpdateTask(PlayServicesManager owner, String keyFirst, b5.a_2 store, String keySecond, String keyThird,
                    String keyFourth, String keyFifth, String keySixth, String keySeventh, String keyEighth) {
        this.owner = owner;
        this.keyFirst = keyFirst;
        this.store = store;
        this.keySecond = keySecond;
        this.keyThird = keyThird;
        this.keyFourth = keyFourth;
        this.keyFifth = keyFifth;
        this.keySixth = keySixth;
        this.keySeventh = keySeventh;
        this.keyEighth = keyEighth;
    }

    @Override
    public void onComplete(final Task<b5.b_2<c5.b_2>> task)
    {

        try {
            // Get the buffer from the task result.
            c5.b_2 dataBuffer = task.getResult().a;

            int count = dataBuffer.getCount();

            for (int i = 0; i < count; ++i) {
                c5.d_2 obj = dataBuffer.e(i);

                // Only entries whose N() returns 1 are looked at. All others are skipped without
                // any store call.
                if (obj.N() == 1) {
                    boolean done = false;
                    int progressNinja = 0;
                    int progressJumpman = 0;
                    int progressShuriken = 0;
                    int progressSpeedrun = 0;

                    final String achievementId = obj.y();
                    // done is true exactly when Z() returns 0, and a done entry never gets a store
                    // update.
                    if(obj.Z() == 0)
                    {
                        done = true;
                    }
                    else
                    {
                        done = false;
                    }

                    final int ninjaSlayerGI = obj.J();
                    // Each value is a scaled total minus J(). Example: total survival 250 and J()
                    // 20 give 230, 25 - 20 = 5, 2 - 20 = -18 and 0 - 20 = -20, so only the first
                    // two tiers can update.
                    progressNinja = Ninja.getTotalSurvival() - ninjaSlayerGI;
                    progressJumpman = Ninja.getTotalSurvival()/10 - ninjaSlayerGI;
                    progressShuriken = Ninja.getTotalSurvival()/100 - ninjaSlayerGI;
                    progressSpeedrun = Ninja.getTotalSurvival()/1000 - ninjaSlayerGI;


                    // These are separate ifs, not else-ifs, so if two keys hold the same id, both
                    // get an update. Keys one to three share progressNinja, four and five share
                    // progressJumpman, and seven and eight share progressSpeedrun.
                    if (achievementId.equals(keyFirst) && done == false && progressNinja > 0) {
                        ((p5.l_2) store).f(keyFirst, progressNinja);
                    }
                    if (achievementId.equals(keySecond) && done == false && progressNinja > 0) {
                        ((p5.l_2) store).f(keySecond, progressNinja);
                    }
                    if (achievementId.equals(keyThird) && done == false && progressNinja > 0) {
                        ((p5.l_2) store).f(keyThird, progressNinja);
                    }
                    if (achievementId.equals(keyFourth) && done == false && progressJumpman > 0) {
                        ((p5.l_2) store).f(keyFourth, progressJumpman);
                    }
                    if (achievementId.equals(keyFifth) && done == false && progressJumpman > 0) {
                        ((p5.l_2) store).f(keyFifth, progressJumpman);
                    }
                    if (achievementId.equals(keySixth) && done == false && progressShuriken > 0) {
                        ((p5.l_2) store).f(keySixth, progressShuriken);
                    }
                    if (achievementId.equals(keySeventh) && done == false && progressSpeedrun> 0) {
                        ((p5.l_2) store).f(keySeventh, progressSpeedrun);
                    }
                    if (achievementId.equals(keyEighth) && done == false && progressSpeedrun> 0) {
                        ((p5.l_2) store).f(keyEighth, progressSpeedrun);
                    }
                }
            }
            // Reached only when the loop finishes. An IllegalStateException skips both d() and
            // clearing signInRequested.
            dataBuffer.d();
            owner.signInRequested = false;

        } catch (IllegalStateException e) {
            Log.d("BUFFER", "Fail: ");

        }

    }

}
