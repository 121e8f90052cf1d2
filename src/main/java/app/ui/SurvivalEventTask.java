/*
 * Pauses for one second, then reports a finished survival run to Google Play Games events through
 * the manager passed in. It stores selectedLevel + 1 from the manager's activity as the manager's
 * eventLevel and, if the player is signed in, increments by one the single event whose level band
 * contains that value. Bands are ten levels wide up to 200, then 25 up to 300, 50 up to 500 and
 * 100 up to 1000. A missing events client or an IllegalStateException during the calls is only
 * logged, and eventLevel is written from whichever thread runs the task.
 */
package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.PlayServicesManager;
import com.game.ninjafingers.app.R;

import com.google.android.gms.games.EventsClient;

public class SurvivalEventTask implements Runnable {
    /**
     * The manager supplies the events client, the sign-in state and the activity, and receives the
     * computed level in eventLevel.
     */
    public final PlayServicesManager owner;

    public SurvivalEventTask(PlayServicesManager playServicesManager) {
        owner = playServicesManager;
    }

    @Override
    public void run() {
        try {
            // Blocks whichever thread runs this task for one second. An interrupt cancels the
            // report and stays set on the thread.
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
            return;
        }
        try {
            // Fetched after the sleep on every run; it may be null, which is handled below.
            EventsClient eventsClient = owner.getEventsClient();
            // With no client the task logs and returns before eventLevel is written, so the
            // owner keeps its previous value.
            if (eventsClient == null) {
                // Logged at debug level only; nothing is reported back to the owner.
                Log.d("ContentValues", "submitEventSurvival(): fail");
                // Returning here skips the signed-in check and every increment.
                return;
            }

            // Read after the sleep, so a selectedLevel changed during the pause is the one used;
            // selectedLevel 14 gives eventLevel 15. It is written whether or not the player is
            // signed in.
            owner.eventLevel = owner.activity.selectedLevel + 1;

            // Increment the event whose range contains the reached level.
            if (owner.isSignedIn()) {
                    // These are separate ifs rather than else-if, so every band is tested, but the
                    // bands neither overlap nor leave gaps from 1 to 1000, so at most one
                    // increment happens; eventLevel 15 matches only 11 to 20.
                    if (owner.eventLevel >= 1 && (owner.eventLevel <= 10)) {
                        // Each event id comes from a string resource, and each matching run adds
                        // exactly 1.
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_110), 1);
                    }
                    // Ten-level bands continue in this pattern through 191 to 200.
                    if (owner.eventLevel >= 11 && (owner.eventLevel <= 20)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_1120), 1);
                    }
                    if (owner.eventLevel >= 21 && (owner.eventLevel <= 30)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_2130), 1);
                    }
                    if (owner.eventLevel >= 31 && (owner.eventLevel <= 40)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_3140), 1);
                    }
                    if (owner.eventLevel >= 41 && (owner.eventLevel <= 50)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_4150), 1);
                    }
                    if (owner.eventLevel >= 51 && (owner.eventLevel <= 60)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_5160), 1);
                    }
                    if (owner.eventLevel >= 61 && (owner.eventLevel <= 70)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_6170), 1);
                    }
                    if (owner.eventLevel >= 71 && (owner.eventLevel <= 80)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_7180), 1);
                    }
                    if (owner.eventLevel >= 81 && (owner.eventLevel <= 90)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_8190), 1);
                    }
                    if (owner.eventLevel >= 91 && (owner.eventLevel <= 100)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_91100), 1);
                    }
                    if (owner.eventLevel >= 101 && (owner.eventLevel <= 110)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_101110), 1);
                    }
                    if (owner.eventLevel >= 111 && (owner.eventLevel <= 120)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_111120), 1);
                    }
                    if (owner.eventLevel >= 121 && (owner.eventLevel <= 130)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_121130), 1);
                    }
                    if (owner.eventLevel >= 131 && (owner.eventLevel <= 140)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_131140), 1);
                    }
                    if (owner.eventLevel >= 141 && (owner.eventLevel <= 150)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_141150), 1);
                    }
                    if (owner.eventLevel >= 151 && (owner.eventLevel <= 160)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_151160), 1);
                    }
                    if (owner.eventLevel >= 161 && (owner.eventLevel <= 170)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_161170), 1);
                    }
                    if (owner.eventLevel >= 171 && (owner.eventLevel <= 180)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_171180), 1);
                    }
                    if (owner.eventLevel >= 181 && (owner.eventLevel <= 190)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_181190), 1);
                    }
                    if (owner.eventLevel >= 191 && (owner.eventLevel <= 200)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_191200), 1);
                    }
                    // For example, eventLevel 230 skips this band and lands in 226 to 250 below.
                    if (owner.eventLevel >= 201 && (owner.eventLevel <= 225)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_201225), 1);
                    }
                    if (owner.eventLevel >= 226 && (owner.eventLevel <= 250)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_226250), 1);
                    }
                    if (owner.eventLevel >= 251 && (owner.eventLevel <= 275)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_251275), 1);
                    }
                    if (owner.eventLevel >= 276 && (owner.eventLevel <= 300)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_276300), 1);
                    }
                    // For example, eventLevel 420 lands in 401 to 450.
                    if (owner.eventLevel >= 301 && (owner.eventLevel <= 350)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_301350), 1);
                    }
                    if (owner.eventLevel >= 351 && (owner.eventLevel <= 400)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_351400), 1);
                    }
                    if (owner.eventLevel >= 401 && (owner.eventLevel <= 450)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_401450), 1);
                    }
                    if (owner.eventLevel >= 451 && (owner.eventLevel <= 500)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_451500), 1);
                    }
                    // For example, eventLevel 650 lands in 601 to 700.
                    if (owner.eventLevel >= 501 && (owner.eventLevel <= 600)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_501600), 1);
                    }
                    if (owner.eventLevel >= 601 && (owner.eventLevel <= 700)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_601700), 1);
                    }
                    if (owner.eventLevel >= 701 && (owner.eventLevel <= 800)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_701800), 1);
                    }
                    if (owner.eventLevel >= 801 && (owner.eventLevel <= 900)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_801900), 1);
                    }
                    // The last band ends at 1000, so a level of 1001 or more, or of 0 or below,
                    // increments nothing.
                    if (owner.eventLevel >= 901 && (owner.eventLevel <= 1000)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_9011000), 1);
                    }
                }
        } catch (IllegalStateException e) {
            // The failure is logged at debug level and run() returns normally, so the caller sees
            // no error.
            Log.d("Events Survival", "Fail: " + e);
        }

    }
}
