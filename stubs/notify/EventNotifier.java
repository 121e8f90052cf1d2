// Stand-in for the Play Games events client as ZenEventTask names it: increments go to gamesimpl.PlayGamesRecord.
package notify;

import analytics.AnalyticsTracker;

import gamesimpl.PlayGamesRecord;

public class EventNotifier implements AnalyticsTracker {
    public void increment(String eventId, int amount) {
        PlayGamesRecord.eventCounts.merge(eventId, amount, Integer::sum);
    }
}
