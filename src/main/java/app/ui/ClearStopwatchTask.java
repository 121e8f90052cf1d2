/*
 * Runnable that deletes every row of the stopwatch table, then empties the owning fragment's four
 * parallel lists and rebinds its list view to a new adapter over them, so the history shows no
 * rows.
 */
package app.ui;

import com.game.ninjafingers.app.Ninja;

public final class ClearStopwatchTask implements Runnable {

    public final StopwatchFragment.ClearClickListener owner;

    public ClearStopwatchTask(StopwatchFragment.ClearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StopwatchFragment.ClearClickListener listener = owner;

        // Delete all the records from stopwatch table
        Ninja.gameData.database.execSQL("DELETE FROM stopwatch");
        // Clear data displayed in ListView
        listener.fragment.elapsedTimes.clear();
        listener.fragment.pageCounts.clear();
        listener.fragment.readingTimes.clear();
        listener.fragment.dates.clear();
        // The new adapter wraps the same four lists that were just emptied, and setting it on the
        // list view makes the view redraw with no rows.
        listener.fragment.stopwatchAdapter = new FourColumnAdapter(listener.fragment.activity, listener.fragment.elapsedTimes, listener.fragment.pageCounts, listener.fragment.readingTimes, listener.fragment.dates);
        listener.fragment.listView.setAdapter(listener.fragment.stopwatchAdapter);
    }
}
