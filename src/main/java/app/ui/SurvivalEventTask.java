package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.PlayServicesManager;
import com.game.ninjafingers.app.R;

import com.google.android.gms.games.EventsClient;

/**
 * Reports the survival level just reached by incrementing the one event counter whose level range
 * contains it. The report happens after a one-second pause.
 */
public class SurvivalEventTask implements Runnable {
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
            EventsClient eventsClient = owner.getEventsClient();
            // With no client the task logs and returns before lastStatusCode is written, so the
            // owner keeps its previous value.
            if (eventsClient == null) {
                Log.d("ContentValues", "submitEventSurvival(): fail");
                return;
            }

            // Level is the counter plus one, so counter 0 gives level 1, which falls in the 1–10
            // range. It is stored on the owner before the sign-in check, so it updates even when
            // signed out.
            owner.lastStatusCode = owner.activity.darkSideCounter + 1;

            // Increment the event whose range contains the reached level.
            if (owner.isSignedIn()) {
                    // The range conditions do not overlap, so one run increments at most one event
                    // by 1. Ranges are 10 wide up to 200, 25 wide up to 300, 50 wide up to 500 and
                    // 100 wide up to 1000. For example, level 237 falls in 226–250. Levels below 1
                    // or above 1000 increment nothing.
                    if (owner.lastStatusCode >= 1 && (owner.lastStatusCode <= 10)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_110), 1);
                    }
                    if (owner.lastStatusCode >= 11 && (owner.lastStatusCode <= 20)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_1120), 1);
                    }
                    if (owner.lastStatusCode >= 21 && (owner.lastStatusCode <= 30)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_2130), 1);
                    }
                    if (owner.lastStatusCode >= 31 && (owner.lastStatusCode <= 40)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_3140), 1);
                    }
                    if (owner.lastStatusCode >= 41 && (owner.lastStatusCode <= 50)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_4150), 1);
                    }
                    if (owner.lastStatusCode >= 51 && (owner.lastStatusCode <= 60)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_5160), 1);
                    }
                    if (owner.lastStatusCode >= 61 && (owner.lastStatusCode <= 70)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_6170), 1);
                    }
                    if (owner.lastStatusCode >= 71 && (owner.lastStatusCode <= 80)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_7180), 1);
                    }
                    if (owner.lastStatusCode >= 81 && (owner.lastStatusCode <= 90)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_8190), 1);
                    }
                    if (owner.lastStatusCode >= 91 && (owner.lastStatusCode <= 100)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_91100), 1);
                    }
                    if (owner.lastStatusCode >= 101 && (owner.lastStatusCode <= 110)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_101110), 1);
                    }
                    if (owner.lastStatusCode >= 111 && (owner.lastStatusCode <= 120)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_111120), 1);
                    }
                    if (owner.lastStatusCode >= 121 && (owner.lastStatusCode <= 130)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_121130), 1);
                    }
                    if (owner.lastStatusCode >= 131 && (owner.lastStatusCode <= 140)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_131140), 1);
                    }
                    if (owner.lastStatusCode >= 141 && (owner.lastStatusCode <= 150)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_141150), 1);
                    }
                    if (owner.lastStatusCode >= 151 && (owner.lastStatusCode <= 160)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_151160), 1);
                    }
                    if (owner.lastStatusCode >= 161 && (owner.lastStatusCode <= 170)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_161170), 1);
                    }
                    if (owner.lastStatusCode >= 171 && (owner.lastStatusCode <= 180)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_171180), 1);
                    }
                    if (owner.lastStatusCode >= 181 && (owner.lastStatusCode <= 190)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_181190), 1);
                    }
                    if (owner.lastStatusCode >= 191 && (owner.lastStatusCode <= 200)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_191200), 1);
                    }
                    if (owner.lastStatusCode >= 201 && (owner.lastStatusCode <= 225)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_201225), 1);
                    }
                    if (owner.lastStatusCode >= 226 && (owner.lastStatusCode <= 250)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_226250), 1);
                    }
                    if (owner.lastStatusCode >= 251 && (owner.lastStatusCode <= 275)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_251275), 1);
                    }
                    if (owner.lastStatusCode >= 276 && (owner.lastStatusCode <= 300)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_276300), 1);
                    }
                    if (owner.lastStatusCode >= 301 && (owner.lastStatusCode <= 350)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_301350), 1);
                    }
                    if (owner.lastStatusCode >= 351 && (owner.lastStatusCode <= 400)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_351400), 1);
                    }
                    if (owner.lastStatusCode >= 401 && (owner.lastStatusCode <= 450)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_401450), 1);
                    }
                    if (owner.lastStatusCode >= 451 && (owner.lastStatusCode <= 500)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_451500), 1);
                    }
                    if (owner.lastStatusCode >= 501 && (owner.lastStatusCode <= 600)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_501600), 1);
                    }
                    if (owner.lastStatusCode >= 601 && (owner.lastStatusCode <= 700)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_601700), 1);
                    }
                    if (owner.lastStatusCode >= 701 && (owner.lastStatusCode <= 800)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_701800), 1);
                    }
                    if (owner.lastStatusCode >= 801 && (owner.lastStatusCode <= 900)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_801900), 1);
                    }
                    if (owner.lastStatusCode >= 901 && (owner.lastStatusCode <= 1000)) {
                        eventsClient.increment(owner.activity.getString(R.string.event_survival_9011000), 1);
                    }
                }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught; the failed report is logged and dropped, not
            // retried. Other exceptions leave run().
            Log.d("Events Survival", "Fail: " + e);
        }

    }
}
