// Stand-in for the Play Games achievements client: unlocks, increments and loads go to gamesimpl.PlayGamesRecord.
package p5;

import c5.b_2;
import c5.d_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import gamesimpl.PlayGamesRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class l_2 extends com.google.android.gms.common.api.GoogleApi implements b5.a_2 {
    /** Unlocks the achievement. */
    public void h(String id) {
        PlayGamesRecord.unlockedAchievements.add(id);
    }

    /** Increments the achievement by the steps. */
    public void f(String id, int steps) {
        PlayGamesRecord.achievementSteps.merge(id, steps, Integer::sum);
    }

    /** Loads the achievements the record knows: the incremental ones, then the other unlocked ones. */
    public Task<b5.b_2<b_2>> g(boolean forceReload) {
        List<d_2> entries = new ArrayList<>();
        for (Map.Entry<String, Integer> steps : PlayGamesRecord.achievementSteps.entrySet()) {
            boolean unlocked = PlayGamesRecord.unlockedAchievements.contains(steps.getKey());
            entries.add(new b_2.Entry(1, steps.getKey(), unlocked ? 0 : 1, steps.getValue()));
        }
        for (String id : PlayGamesRecord.unlockedAchievements) {
            if (!PlayGamesRecord.achievementSteps.containsKey(id)) {
                entries.add(new b_2.Entry(0, id, 0, 0));
            }
        }
        return Tasks.forResult(new b5.b_2<>(new b_2(entries)));
    }
}
