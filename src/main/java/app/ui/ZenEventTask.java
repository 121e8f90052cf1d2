/*
 * Reports a chosen selection to a games event counter. run() waits one second, takes the
 * EventsClient from the shared PlayServicesManager, and turns the activity's zero-based
 * selectedBox and selectedLevel into one-based eventSet and eventLevel, which it stores on that
 * manager. When the manager says a user is signed in, a flat chain of equality tests maps that
 * pair to one R.string event id. That id is resolved through the activity and incremented by 1.
 * The steps run in a fixed order: sleep, client null check, field writes, sign-in check,
 * increment. The task keeps only the manager reference, and every other value it reads or writes
 * lives on the manager or its activity.
 */
package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.PlayServicesManager;
import com.game.ninjafingers.app.R;
import com.google.android.gms.games.EventsClient;

/**
 * Runnable that, after a one-second delay, adds 1 to at most one of 160 event counters. The
 * counter is picked from the session activity's selectedBox and selectedLevel: 8 sets of
 * R.string.event_*__poziom_N names, with N from 1 to 20.
 */
public class ZenEventTask implements Runnable {
    /**
     * Shared with the caller. run() writes eventSet and eventLevel on this object, so other
     * code reading those fields sees the last values this task computed.
     */
    public final PlayServicesManager session;

    /**
     * The manager is stored as given, with no null check. A null session shows up only when run()
     * calls session.getEventsClient(). The resulting NullPointerException is not an
     * IllegalStateException, so it escapes run() instead of being logged.
     */
    public ZenEventTask(final PlayServicesManager session) {
        // Only this reference is kept. The task holds no copy of the selection, so each run reads
        // selectedBox and selectedLevel afresh through session.activity.
        this.session = session;
    }

    /**
     * Does at most one increment per run, because every condition below tests a different
     * (eventSet, eventLevel) pair. Running the task twice for the same selection adds 2 to
     * the same event.
     */
    @Override
    public void run() {
        // This first try wraps the sleep alone. The interrupt handling therefore stays apart from
        // the reporting block, and an interrupt never reaches the IllegalStateException handler
        // further down.
        try {
            // Blocks whichever thread runs this task for 1000 ms, so running it on the UI thread
            // would freeze that thread for a second. The events client and both activity fields
            // are read only after the wait. A selection changed during that second is the one that
            // gets reported. An interrupt cancels the task and stays set on the thread.
            Thread.sleep(1000);

        } catch (InterruptedException e) {
            // Thread.sleep clears the thread's interrupted status when it throws
            // InterruptedException, so the status is set again here. Without this line, a thread
            // pool or loop that checks the flag would not see that the task was asked to stop.
            Thread.currentThread().interrupt();
            // Returning at this point sends nothing and leaves session.eventSet and
            // session.eventLevel as they were, because both are written only further down.
            return;
        }

        // Only IllegalStateException is caught by this try. Any other runtime exception, such as
        // from a missing string resource, propagates out of run().
        try {

            // The client is fetched after the wait and held in a local. Every increment below then
            // uses this one instance, whatever getEventsClient() returns later.
            final EventsClient eventsClient = session.getEventsClient();
            // With no client, nothing is sent and the session's eventSet and eventLevel keep
            // their previous values, because the return comes before they are assigned.
            if (eventsClient == null) {

                // The skip is only written to the debug log. run() returns void, so whoever
                // scheduled the task gets no signal that this selection was not reported.
                Log.d("ContentValues", "submitEventZen(): fail");
                // This return leaves from inside the second try without throwing, so the
                // IllegalStateException handler is not involved and nothing else is logged.
                return;
            }

            // eventSet is 1-based here, so selectedBox 0 becomes 1 and picks the event_amator
            // set. selectedBox values 0 to 7 reach sets 1 to 8. Any other value, including
            // negative ones, matches no branch and nothing is incremented.
            session.eventSet = session.activity.selectedBox + 1;
            // eventLevel is 1-based as well. selectedLevel 0 to 19 becomes 1 to 20 and picks
            // the _N suffix. For example, selectedBox 2 and selectedLevel 4 give eventSet 3
            // and eventLevel 5, which increments event_adept__poziom_5. selectedLevel 20 or
            // more matches nothing.
            session.eventLevel = session.activity.selectedLevel + 1;

            // Before any branch is tried, the code needs both a non-null client and isSignedIn().
            // A null session.activity would already have thrown at the selectedBox read above, and
            // that NullPointerException escapes run(). Because this check comes after the two
            // field writes, a signed-out run still changes eventSet and eventLevel on the shared
            // manager while incrementing nothing.
            if (session.isSignedIn()) {

                // First set, eventSet 1: eventLevel N increments
                // R.string.event_amator__poziom_N by 1. Every later set follows the same
                // N-to-suffix rule. The resource string is resolved through session.activity at
                // call time, so the activity must still be usable when this line runs.
                if (session.eventSet == 1 && session.eventLevel == 1) {
                    // Worked case: selectedBox 0 and selectedLevel 0 become the pair (1, 1), which
                    // only this condition matches. getString turns the resource id into the event
                    // id text that increment takes. The amount is fixed at 1 per matching run.
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_1), 1);
                }
                // These are independent ifs, not an else-if chain, so all 160 conditions are
                // evaluated on each signed-in run, even after one has matched. No two conditions
                // share a pair, so the order of the blocks never changes which event is
                // incremented.
                if (session.eventSet == 1 && session.eventLevel == 2) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_2), 1);
                }
                // Each condition rereads session.eventSet and session.eventLevel from the public
                // fields instead of a local copy. The pair compared here is whatever those fields
                // hold when this line is reached.
                if (session.eventSet == 1 && session.eventLevel == 3) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_3), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 4) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_4), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 5) {
                    // selectedBox 0 with selectedLevel 4 arrives here: 0 + 1 gives eventSet 1, and
                    // 4 + 1 gives eventLevel 5.
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_5), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 6) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_6), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 7) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_7), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 8) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_8), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 9) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_9), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 10) {
                    // The number at the end of each resource name equals eventLevel, not
                    // selectedLevel. This tenth entry of the first set is therefore reached from
                    // selectedLevel 9.
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_10), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 11) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_11), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 12) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_12), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 13) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_13), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 14) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_14), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 15) {
                    // Both activity fields must be zero-based. A selectedLevel already counted
                    // from 1, say 15, would be raised to 16 and increment the _16 event of the set
                    // instead, with no error raised anywhere.
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_15), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 16) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_16), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 17) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_17), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 18) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_18), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 19) {
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_19), 1);
                }
                if (session.eventSet == 1 && session.eventLevel == 20) {
                    // This is the last entry of the first set, reached only by selectedBox 0 and
                    // selectedLevel 19. selectedLevel 20 in the same box yields (1, 21), which has
                    // no condition anywhere, so that selection is dropped without any log line.
                    eventsClient.increment(session.activity.getString(R.string.event_amator__poziom_20), 1);
                }
                // eventSet 2 (selectedBox 1) selects the event_ucze__poziom_N set, with N equal
                // to eventLevel from 1 to 20.
                if (session.eventSet == 2 && session.eventLevel == 1) {
                    // selectedBox 1 with selectedLevel 0 gives (2, 1). The set is chosen by
                    // eventSet alone, so the same selectedLevel under another box reports to a
                    // different event id.
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_1), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 2) {
                    // selectedBox 1 and selectedLevel 1 give (2, 2). Counting the chain from its
                    // start, this is condition (2 - 1) * 20 + 2 = 22.
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_2), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 3) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_3), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 4) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_4), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 5) {
                    // The two selections are not interchangeable. Box 1 with level 4 gives (2, 5)
                    // and lands here, while box 4 with level 1 gives (5, 2) and increments
                    // event_mnich__poziom_2 instead.
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_5), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 6) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_6), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 7) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_7), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 8) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_8), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 9) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_9), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 10) {
                    // getString is called only inside the matching branch, so a run reads at most
                    // one string resource. An id that cannot be resolved affects only the
                    // selections that map to it.
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_10), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 11) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_11), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 12) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_12), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 13) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_13), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 14) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_14), 1);
                }
                // (2, 15) comes from selectedBox 1 and selectedLevel 14. The same arithmetic holds
                // for each of the 160 branches: set equals box + 1, and the name's number equals
                // level + 1.
                if (session.eventSet == 2 && session.eventLevel == 15) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_15), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 16) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_16), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 17) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_17), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 18) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_18), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 19) {
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_19), 1);
                }
                if (session.eventSet == 2 && session.eventLevel == 20) {
                    // (2, 20) closes the second set. Blocks are laid out set by set, with levels 1
                    // up to 20 inside each set, so the branch for a pair sits at position
                    // (eventSet - 1) * 20 + eventLevel in the chain. Here that is 20 + 20 = 40.
                    eventsClient.increment(session.activity.getString(R.string.event_ucze__poziom_20), 1);
                }
                // eventSet 3 (selectedBox 2) selects the event_adept__poziom_N set, with the
                // same N mapping.
                if (session.eventSet == 3 && session.eventLevel == 1) {
                    // The call wraps onto two lines here, but it is the same single increment of
                    // 1. selectedBox 2 and selectedLevel 0 give (3, 1), which is position 41 in
                    // the chain.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_1), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 2) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_2), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 3) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_3), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 4) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_4), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 5) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_5), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 6) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_6), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 7) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_7), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 8) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_8), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 9) {
                    // selectedLevel 8 in box 2 becomes (3, 9), position 40 + 9 = 49 of the 160
                    // conditions.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_9), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 10) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_10), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 11) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_11), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 12) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_12), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 13) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_13), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 14) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_14), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 15) {
                    // (3, 15) needs selectedBox 2 and selectedLevel 14. A negative selectedLevel
                    // such as -1 gives eventLevel 0, which no condition in any set accepts, so
                    // that run sends nothing.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_15), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 16) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_16), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 17) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_17), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 18) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_18), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 19) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_19), 1);
                }
                if (session.eventSet == 3 && session.eventLevel == 20) {
                    // This is the last entry of the third set. selectedBox 2 and selectedLevel 19
                    // give (3, 20), position 60.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_adept__poziom_20), 1);
                }
                // eventSet 4 (selectedBox 3) selects the event_samuraj__poziom_N set, with the
                // same N mapping.
                if (session.eventSet == 4 && session.eventLevel == 1) {
                    // The fourth set starts here: selectedBox 3 and selectedLevel 0 give (4, 1),
                    // position 61. The event id text is read from the string resource at run time,
                    // so the value sent follows whatever that resource holds.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_1), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 2) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_2), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 3) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_3), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 4) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_4), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 5) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_5), 1);
                }
                // selectedBox 3 and selectedLevel 5 give (4, 6), position 66.
                if (session.eventSet == 4 && session.eventLevel == 6) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_6), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 7) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_7), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 8) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_8), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 9) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_9), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 10) {
                    // selectedLevel 9 in box 3 maps to (4, 10) and this call, position 60 + 10 =
                    // 70.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_10), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 11) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_11), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 12) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_12), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 13) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_13), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 14) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_14), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 15) {
                    // (4, 15) comes from selectedBox 3 and selectedLevel 14. This task does not
                    // wait for or check any outcome of the increment call. What happens to the
                    // count afterwards is left to the EventsClient.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_15), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 16) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_16), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 17) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_17), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 18) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_18), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 19) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_19), 1);
                }
                if (session.eventSet == 4 && session.eventLevel == 20) {
                    // The fourth set ends here with (4, 20), from selectedBox 3 and selectedLevel
                    // 19. This is position 80, halfway through the 160 conditions.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_samuraj__poziom_20), 1);
                }
                // eventSet 5 (selectedBox 4) selects the event_mnich__poziom_N set, with the
                // same N mapping.
                if (session.eventSet == 5 && session.eventLevel == 1) {
                    // selectedBox 4 and selectedLevel 0 give (5, 1), the first pair of the second
                    // half of the chain, at position 81.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_1), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 2) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_2), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 3) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_3), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 4) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_4), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 5) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_5), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 6) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_6), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 7) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_7), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 8) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_8), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 9) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_9), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 10) {
                    // (5, 10) comes from selectedBox 4 and selectedLevel 9, position 90.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_10), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 11) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_11), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 12) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_12), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 13) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_13), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 14) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_14), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 15) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_15), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 16) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_16), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 17) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_17), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 18) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_18), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 19) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_19), 1);
                }
                if (session.eventSet == 5 && session.eventLevel == 20) {
                    // (5, 20), from selectedBox 4 and selectedLevel 19, is the last mnich entry,
                    // at position 100. The next condition needs eventSet 6.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mnich__poziom_20), 1);
                }
                // eventSet 6 (selectedBox 5) selects the event_elita__poziom_N set, with the
                // same N mapping.
                if (session.eventSet == 6 && session.eventLevel == 1) {
                    // The sixth set begins: selectedBox 5 with selectedLevel 0 yields (6, 1),
                    // position 101.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_1), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 2) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_2), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 3) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_3), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 4) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_4), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 5) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_5), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 6) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_6), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 7) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_7), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 8) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_8), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 9) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_9), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 10) {
                    // (6, 10) comes from selectedBox 5 and selectedLevel 9, position 110.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_10), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 11) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_11), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 12) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_12), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 13) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_13), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 14) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_14), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 15) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_15), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 16) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_16), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 17) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_17), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 18) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_18), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 19) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_19), 1);
                }
                if (session.eventSet == 6 && session.eventLevel == 20) {
                    // This is the final elita entry, (6, 20), from selectedBox 5 and selectedLevel
                    // 19, position 120.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_elita__poziom_20), 1);
                }
                // eventSet 7 (selectedBox 6) selects the event_sensei__poziom_N set, with the
                // same N mapping.
                if (session.eventSet == 7 && session.eventLevel == 1) {
                    // The seventh set starts: selectedBox 6 and selectedLevel 0 give (7, 1),
                    // position 121.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_1), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 2) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_2), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 3) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_3), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 4) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_4), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 5) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_5), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 6) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_6), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 7) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_7), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 8) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_8), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 9) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_9), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 10) {
                    // (7, 10) comes from selectedBox 6 and selectedLevel 9, position 130.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_10), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 11) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_11), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 12) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_12), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 13) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_13), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 14) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_14), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 15) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_15), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 16) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_16), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 17) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_17), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 18) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_18), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 19) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_19), 1);
                }
                if (session.eventSet == 7 && session.eventLevel == 20) {
                    // (7, 20) closes the sensei set at position 140. selectedBox 6 with
                    // selectedLevel 19 is the only selection that reaches it.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_sensei__poziom_20), 1);
                }
                // eventSet 8 (selectedBox 7) selects the event_mistrz_zen__poziom_N set. This is
                // the highest eventSet handled. Adding a ninth set needs a new block of 20
                // conditions and 20 string resources.
                if (session.eventSet == 8 && session.eventLevel == 1) {
                    // This is the first entry of the last set: selectedBox 7 and selectedLevel 0
                    // give (8, 1), position 141.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_1), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 2) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_2), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 3) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_3), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 4) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_4), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 5) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_5), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 6) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_6), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 7) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_7), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 8) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_8), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 9) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_9), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 10) {
                    // (8, 10) comes from selectedBox 7 and selectedLevel 9, position 150.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_10), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 11) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_11), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 12) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_12), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 13) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_13), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 14) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_14), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 15) {
                    // (8, 15) needs selectedBox 7 and selectedLevel 14, position 155.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_15), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 16) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_16), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 17) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_17), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 18) {
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_18), 1);
                }
                if (session.eventSet == 8 && session.eventLevel == 19) {
                    // (8, 19) comes from selectedBox 7 and selectedLevel 18, position 159, one
                    // before the end of the chain.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_19), 1);
                }
                // Last pair checked, (8, 20). No branch handles eventLevel above 20, so
                // selectedLevel must stay within 0 to 19 for an event to be sent.
                if (session.eventSet == 8 && session.eventLevel == 20) {
                    // The final condition sits at position 160 = 8 * 20 and is reached only by
                    // selectedBox 7 and selectedLevel 19. After it the signed-in block ends, and
                    // run() returns normally whether or not any condition matched.
                    eventsClient
                            .increment(session.activity.getString(R.string.event_mistrz_zen__poziom_20), 1);
                }
            }

        } catch (IllegalStateException e) {
            // An IllegalStateException raised by the events client or the session is only logged
            // and ends the task. The session fields may already hold the new eventSet and
            // eventLevel even though no increment went through.
            Log.d("Events Zen", "Fail: " + e);
        }

    }
}
