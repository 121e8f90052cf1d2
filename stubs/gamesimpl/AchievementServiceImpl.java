// Stand-in for the Play Games achievements client as PlayServicesManager names it: the same client as p5.l_2.
package gamesimpl;

import android.app.Activity;

import games.AchievementsClient;
import games.GamesSupport;

public class AchievementServiceImpl extends p5.l_2 implements AchievementsClient {
    public AchievementServiceImpl(Activity activity, GamesSupport.ClientOptions options) {
    }

    /** Increments the achievement by the steps. */
    public void setProgress(String id, int steps) {
        f(id, steps);
    }
}
