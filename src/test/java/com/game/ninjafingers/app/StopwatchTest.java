/*
 * Drives the reading stopwatch screen under Robolectric and checks both its views and the
 * stopwatch table in the game's own SQLite database. A test either times real readings with the
 * start and stop buttons while idling the main looper, or writes rows straight into the table with
 * record(). Either way, count() and db() read back the same database the screens use. shown()
 * finds the fragment on screen, so a test can inspect its chart data sets and its timer runnable.
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.ReadingChartFragment;
import app.ui.StopwatchFragment;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reading stopwatch: timing, the stored records, their chart and clearing them. */
public class StopwatchTest extends GameTest {

    @Test
    public void timingAReadingStoresOneRowWithTheTimePerPage() {
        openStopwatch();
        // before a start, only start takes a tap
        ((EditText) activity.findViewById(R.id.input_number_of_pages)).setText("4");
        // Compute, stop and reset are each tapped while the clock has never run. Since 4 pages are
        // already entered, the empty table shows that compute refuses for lack of a time, not of
        // pages.
        for (int id : new int[] {R.id.obliczButton, R.id.stopButton, R.id.resetButton}) tap(activity.findViewById(id), activity.findViewById(id));
        idle();
        assertEquals(0, count());
        run(1500);
        run(1000);
        // Stop keeps the elapsed time and the next start adds to it, so 1500 + 1000 ms reads
        // 00:02:500.
        assertEquals("00:02:500", text(R.id.timerValue));
        ((EditText) activity.findViewById(R.id.input_number_of_pages)).setText("5");
        click(R.id.obliczButton);

        // One compute stores one row: the total time, the page count as text, and the time per
        // page (2500 / 5 = 500 ms, shown as 00:00:500). The last two are also stored as integers.
        Cursor row = db().rawQuery("SELECT * FROM stopwatch", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("00:02:500", row.getString(row.getColumnIndex("stopwatch_content")));
        assertEquals("5", row.getString(row.getColumnIndex("stopwatch_content2")));
        assertEquals("00:00:500", row.getString(row.getColumnIndex("stopwatch_content3")));
        assertEquals(500, row.getInt(row.getColumnIndex("time_reading")));
        assertEquals(5, row.getInt(row.getColumnIndex("pages")));
        row.close();
        // The new row reaches the list at once, and compute sets the shown time back to zero for
        // the next reading.
        assertEquals(1, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("00:00:000", text(R.id.timerValue));

        // leaving while it runs stops the ticks
        StopwatchFragment stopwatch = shown(StopwatchFragment.class);
        activity.findViewById(R.id.startButton).performClick();
        idleFor(100);
        // Back is pressed while the clock runs: timerRunnable must no longer be queued on the
        // activity's handler afterwards.
        activity.onBackPressed();
        idleFor(100);
        assertFalse(activity.handler.hasCallbacks(stopwatch.timerRunnable));
    }

    @Test
    public void anEmptyOrZeroPageCountIsRefused() {
        openStopwatch();
        run(1000);
        click(R.id.obliczButton);
        assertEquals("You did not enter a number of pages", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.input_number_of_pages)).setText("0");
        click(R.id.obliczButton);
        assertEquals("You cannot divide by zero", ShadowToast.getTextOfLatestToast());
        // Neither refusal stores a row or clears the 1000 ms already timed.
        assertEquals(0, count());
        assertEquals("00:01:000", text(R.id.timerValue));
    }

    @Test
    public void theChartGetsOneEntryPerRowAndClearRemovesTheRows() {
        start();
        record(4000, 10);
        record(1500, 20);
        clickText(R.string.btn_stopwatch);
        click(R.id.buttonChart);
        // Entries follow row order. Index 1 is the second row: its 1500 ms per page plots as 1.5,
        // and its 20 pages give the bar height.
        ReadingChartFragment chart = shown(ReadingChartFragment.class);
        assertEquals(2, chart.lineDataSet1.getValues().size());
        assertEquals(1.5f, ((Entry) chart.lineDataSet1.getValues().get(1)).getY(), 0f);
        assertEquals(40f, ((Entry) chart.lineDataSet2.getValues().get(1)).getY(), 0f);
        assertEquals(20f, ((Entry) chart.barDataSet.getValues().get(1)).getY(), 0f);
        ImageButton toggle = activity.findViewById(R.id.buttonChart1);
        assertEquals(R.drawable.ic_insert_chart_outlined, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // The toggle hides the first line set and swaps the outlined chart icon for the add-chart
        // one.
        click(R.id.buttonChart1);
        assertFalse(chart.lineDataSet1.isVisible());
        assertEquals(R.drawable.ic_addchart, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        activity.onBackPressed();
        idle();
        assertEquals(2, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        // Clear only asks; the dialog's clear button empties both the table and the list.
        click(R.id.buttonClear);
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_btn).performClick();
        idle();
        assertEquals(0, count());
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
    }

    private void openStopwatch() {
        start();
        clickText(R.string.btn_stopwatch);
    }

    /** Runs the stopwatch for this long, then stops it. */
    private void run(long millis) {
        activity.findViewById(R.id.startButton).performClick();
        idleFor(millis);
        click(R.id.stopButton);
    }

    /**
     * Inserts a row with a fixed date and no text columns. The chart and list tests read these
     * rows with those columns null.
     */
    private void record(int timePerPage, int pages) {
        ContentValues values = new ContentValues();
        values.put("stopwatch_content4", "01-01-2025");
        values.put("time_reading", timePerPage);
        values.put("pages", pages);
        db().insert("stopwatch", null, values);
    }

    private int count() {
        Cursor rows = db().rawQuery("SELECT * FROM stopwatch", null);
        int count = rows.getCount();
        rows.close();
        return count;
    }

    private static SQLiteDatabase db() {
        // This is the database object the game itself holds, so rows inserted here appear on its
        // screens.
        return (SQLiteDatabase) Ninja.gameData.database;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The fragment of this type the activity's manager shows now. */
    @SuppressWarnings("unchecked")
    private <T> T shown(Class<T> type) {
        try {
            // Reads the private added list by reflection. A missing field fails the test with
            // AssertionError; so does finding no fragment of the type. With several matches, the
            // earliest in the list wins.
            java.lang.reflect.Field added = FragmentManager.class.getDeclaredField("mAdded");
            added.setAccessible(true);
            for (Fragment fragment : (List<Fragment>) added.get(activity.getSupportFragmentManager())) {
                if (type.isInstance(fragment)) return (T) fragment;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }
}
