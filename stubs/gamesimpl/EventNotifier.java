// Stand-in for the Play Games events client as PlayServicesManager names it: the same client as the other two spellings.
package gamesimpl;

import android.app.Activity;

import games.AnalyticsTracker;
import games.GamesSupport;

public class EventNotifier extends p5.EventNotifier implements AnalyticsTracker {
    public EventNotifier(Activity activity, GamesSupport.ClientOptions options) {
    }
}
