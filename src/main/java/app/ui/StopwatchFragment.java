/*
 * Reading stopwatch screen. Start, stop and reset drive a Runnable that reposts itself on the
 * activity's handler and shows elapsed time as mm:ss:SSS. Time survives stop and start as
 * accumulatedTime plus the current lapTime since startTime. Calculate divides the total by an
 * entered page count and inserts a row with elapsed text, pages, per-page time and date into the
 * stopwatch table of Ninja.gameData.database. Four loaders then re-read that table into parallel
 * lists for FourColumnAdapter. Which buttons respond is set through clickability, with black text
 * marking the inactive ones.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StopwatchFragment extends androidx.fragment.app.Fragment {

    public TextView timerText;
    /**
     * Uptime in ms when the current run began; start, reset and calculate set it.
     */
    public long startTime = 0L;
    /**
     * Ms since startTime as of the last tick; stop adds it to accumulatedTime.
     */
    public long lapTime = 0L;
    /**
     * Sum of finished runs since the last reset or calculate.
     */
    public long accumulatedTime = 0L;
    /**
     * Written by every tick as accumulatedTime plus lapTime; calculate overwrites it with the
     * per-page value.
     */
    public long totalTime = 0L;
    /**
     * Per-page ms as an int, stored in the time_reading column.
     */
    public int readingTime;
    public int pages = 0;
    /**
     * Scratch values shared by the tick and calculate for mm:ss:SSS formatting.
     */
    public int seconds;
    public int minutes;
    public int milliseconds;
    /**
     * Taken from the activity, so ticks run on that handler's thread.
     */
    public Handler handler;
    public String elapsedText;
    public String pagesText;
    public String elapsedContent;
    public String pagesContent;
    public String readingContent;
    public String dateContent;
    /**
     * The four lists are parallel: index i in each comes from the same table row.
     */
    public ArrayList<String> elapsedTimes;
    public ArrayList<String> pageCounts;
    public ArrayList<String> readingTimes;
    public ArrayList<String> dates;
    public Date date;

    public Button startButton;
    public Button resetButton;
    public Button stopButton;
    public Button calculateButton;
    public ImageButton chartButton;
    public ImageButton clearButton;
    public EditText pagesInput;
    public ActMain activity;
    public FourColumnAdapter stopwatchAdapter;
    public ListView listView;
    public ReadingChartFragment zenFragment;

    /*
    Metoda ładowania czasów odczytu przy uruchomieniu stopera
    */
    public final ArrayList<String> loadElapsedTimes() {
        // Returns the stopwatch_content column of every row, last cursor row first. If anything
        // throws, it returns null rather than a partial list.
        GameData gameData = Ninja.gameData;
        ArrayList<String> arraylistOfData = new ArrayList<>();
        // No ORDER BY; the loop below reverses whatever order the query yields.
        Cursor cursor = gameData.database.rawQuery("SELECT * FROM stopwatch", null);
        try {
            // On an empty table the cursor stays before the first row, so the loop is skipped and
            // the list is empty.
            cursor.moveToLast();
            while (!cursor.isBeforeFirst()) {
                // A missing column gives index -1, and getString then throws into the catch.
                arraylistOfData.add(cursor.getString(cursor.getColumnIndex("stopwatch_content")));
                cursor.moveToPrevious();
            }
            cursor.close();
        } catch (Exception ex) {
            arraylistOfData = null;
        }
        return arraylistOfData;
    }

    /*
     Metoda ładowania liczby stron przy uruchomieniu stopera
    */
    public final ArrayList<String> loadPageCounts() {
        // Same walk as loadElapsedTimes, over stopwatch_content2 (the page count text).
        GameData gameData = Ninja.gameData;
        ArrayList<String> arraylistOfData = new ArrayList<>();
        Cursor cursor = gameData.database.rawQuery("SELECT * FROM stopwatch", null);
        try {
            cursor.moveToLast();
            while (!cursor.isBeforeFirst()) {
                arraylistOfData.add(cursor.getString(cursor.getColumnIndex("stopwatch_content2")));
                cursor.moveToPrevious();
            }
            cursor.close();
        } catch (Exception ex) {
            arraylistOfData = null;
        }
        return arraylistOfData;
    }

     /* Metoda ładowania czasów odczytu 1 strony przy uruchomieniu stopera
    */
    public final ArrayList<String> loadReadingTimes() {
        // Same walk, over stopwatch_content3 (the per-page time text).
        GameData gameData = Ninja.gameData;
        ArrayList<String> arraylistOfData = new ArrayList<>();
        Cursor cursor = gameData.database.rawQuery("SELECT * FROM stopwatch", null);
        try {
            cursor.moveToLast();
            while (!cursor.isBeforeFirst()) {
                arraylistOfData.add(cursor.getString(cursor.getColumnIndex("stopwatch_content3")));
                cursor.moveToPrevious();
            }
            cursor.close();
        } catch (Exception ex) {
            arraylistOfData = null;
        }
        return arraylistOfData;
    }

     /* Metoda ładowania dat przy uruchomieniu stopera
    */
    public final ArrayList<String> loadDates() {
        // Same walk, over stopwatch_content4 (the date text).
        GameData gameData = Ninja.gameData;
        ArrayList<String> arraylistOfData = new ArrayList<>();
        Cursor cursor = gameData.database.rawQuery("SELECT * FROM stopwatch", null);
        try {
            cursor.moveToLast();
            while (!cursor.isBeforeFirst()) {
                arraylistOfData.add(cursor.getString(cursor.getColumnIndex("stopwatch_content4")));
                cursor.moveToPrevious();
            }
            cursor.close();
        } catch (Exception ex) {
            arraylistOfData = null;
        }
        return arraylistOfData;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Kept for the listeners below, which use its handler, sound player and fragment manager.
        activity = (ActMain) getActivity();
        return layoutinflater.inflate(R.layout.stopwatch, viewgroup, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        handler = activity.handler;
        timerText = view.findViewById(R.id.timerValue);
        pagesInput = view.findViewById(R.id.input_number_of_pages);
        listView = view.findViewById(R.id.listView);
        resetButton = view.findViewById(R.id.resetButton);
        startButton = view.findViewById(R.id.startButton);
        stopButton = view.findViewById(R.id.stopButton);
        calculateButton = view.findViewById(R.id.obliczButton);
        chartButton = view.findViewById(R.id.buttonChart);
        clearButton = view.findViewById(R.id.buttonClear);

        resetButton.setTextColor(Color.parseColor("#000000"));
        // Green marks start as the only usable button when the view opens.
        startButton.setTextColor(Color.parseColor("#bbe036"));
        stopButton.setTextColor(Color.parseColor("#000000"));
        calculateButton.setTextColor(Color.parseColor("#000000"));
        // All four loaders run the same query, so their lists line up row for row for the adapter.
        elapsedTimes = loadElapsedTimes();
        pageCounts = loadPageCounts();
        readingTimes = loadReadingTimes();
        dates = loadDates();
        stopwatchAdapter = new FourColumnAdapter(activity, elapsedTimes, pageCounts, readingTimes, dates);
        listView.setAdapter(stopwatchAdapter);

        // Calculate is only clickable after stop, so totalTime holds the last tick's total when it
        // runs.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(13, 1, 1);
                if (TextUtils.isEmpty(pagesInput.getText())) {
                    Toast.makeText(activity, "You did not enter a number of pages", Toast.LENGTH_SHORT).show();
                } else {
                    // The display text at stop time, saved as-is as the elapsed column.
                    elapsedText = timerText.getText().toString();
                    pagesText = pagesInput.getText().toString();
                    // parseInt throws NumberFormatException for text that is not an int, including
                    // values beyond the int range; such a count is refused with a message.
                    try {
                        pages = Integer.parseInt(pagesText);
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity, "That number of pages is too large", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    date = Calendar.getInstance().getTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    final String dateText = simpleDateFormat.format(StopwatchFragment.this.date);
                    // A zero count is refused. Any other parsed int, negative included, goes on to
                    // the division.
                    if (pages != 0) {
                        // Example: 90,000 ms over 3 pages gives 30,000 ms per page. That makes
                        // seconds 30, minutes 0 and milliseconds 0, shown as "00:30:000".
                        totalTime = totalTime / pages;
                        readingTime = (int) totalTime;
                        seconds = (int) (totalTime / 1000);
                        minutes = seconds / 60;
                        seconds = seconds % 60;
                        milliseconds = (int) (totalTime % 1000);
                        String pagesReading = "" + String.format("%02d", minutes);
                        pagesReading += ":" + String.format("%02d", seconds);
                        pagesReading += ":" + String.format("%03d", milliseconds);
                        // With no % in text like "01:30:000", String.format returns it unchanged.
                        elapsedContent = String.format(elapsedText);
                        pagesContent = String.format("%s", pages);
                        readingContent = String.format(pagesReading);
                        dateContent = String.format(dateText);
                        ContentValues values = new ContentValues();
                        values.put("stopwatch_content", elapsedContent);
                        values.put("stopwatch_content2", pagesContent);
                        values.put("stopwatch_content3", readingContent);
                        values.put("stopwatch_content4", dateContent);
                        values.put("time_reading", readingTime);
                        values.put("pages", pages);
                        // Besides the display strings, the row keeps numeric time_reading and
                        // pages columns.
                        Ninja.gameData.database.insert("stopwatch", null, values);
                        // After the insert, the lists and adapter are rebuilt so the new row shows
                        // in the table.
                        elapsedTimes = loadElapsedTimes();
                        pageCounts = loadPageCounts();
                        readingTimes = loadReadingTimes();
                        dates = loadDates();
                        stopwatchAdapter = new FourColumnAdapter(activity, elapsedTimes, pageCounts, readingTimes, dates);
                        listView.setAdapter(stopwatchAdapter);
                        stopwatchAdapter.notifyDataSetChanged();
                        // After saving, the stopwatch returns to its reset state. Only start stays
                        // usable, and the next run counts from zero.
                        calculateButton.setClickable(false);
                        calculateButton.setTextColor(Color.parseColor("#000000"));
                        resetButton.setClickable(false);
                        resetButton.setTextColor(Color.parseColor("#000000"));
                        timerText.setText(String.format("%02d", 0) + ":" + String.format("%02d", 0) + ":" + String.format("%03d", 0));
                        startTime = SystemClock.uptimeMillis();
                        accumulatedTime = 0L;
                        Toast.makeText(activity, "Calculations have been added to the table.", Toast.LENGTH_SHORT).show();
                        // Hides the keyboard left open by the page-count input.
                        InputMethodManager inputManager = (InputMethodManager)
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    } else {
                        Toast.makeText(activity, "You cannot divide by zero", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same zeroing as after a calculate, without saving anything. Reset is only clickable
        // while stopped.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(13, 1, 1);
                calculateButton.setClickable(false);
                calculateButton.setTextColor(Color.parseColor("#000000"));
                resetButton.setClickable(false);
                resetButton.setTextColor(Color.parseColor("#000000"));
                timerText.setText(String.format("%02d", 0) + ":" + String.format("%02d", 0) + ":" + String.format("%03d", 0));
                startTime = SystemClock.uptimeMillis();
                accumulatedTime = 0L;
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(13, 1, 1);
                startButton.setClickable(false);
                startButton.setTextColor(Color.parseColor("#000000"));
                resetButton.setClickable(false);
                resetButton.setTextColor(Color.parseColor("#000000"));
                stopButton.setClickable(true);
                stopButton.setTextColor(Color.parseColor("#ff3800"));
                // The fresh startTime measures only the new run. accumulatedTime is kept, so the
                // display resumes from the earlier total.
                startTime = SystemClock.uptimeMillis();
                // A zero delay queues the first tick at once.
                handler.postDelayed(timerRunnable, 0);
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(13, 1, 1);
                startButton.setClickable(true);
                startButton.setTextColor(Color.parseColor("#bbe036"));
                stopButton.setClickable(false);
                stopButton.setTextColor(Color.parseColor("#000000"));
                resetButton.setClickable(true);
                resetButton.setTextColor(Color.parseColor("#ffffff"));
                calculateButton.setClickable(true);
                calculateButton.setTextColor(Color.parseColor("#fde910"));
                // Example: a 5,000 ms run, then stop, then a 3,000 ms run leaves accumulatedTime
                // at 8,000. The lap counted is the one from the last tick.
                accumulatedTime = accumulatedTime + lapTime;
                // Removing the queued runnable ends the self-reposting loop.
                handler.removeCallbacks(timerRunnable);
            }
        });
        // At first only start is usable (after the listeners above, which make a view clickable
        // again). Black text marks a button that is not clickable.
        resetButton.setClickable(false);
        stopButton.setClickable(false);
        calculateButton.setClickable(false);

        chartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(13, 1f, 1f);
                // Each click builds a new chart fragment.
                zenFragment = new ReadingChartFragment();
                androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // Replaces the container's content; the "ZEN" back-stack entry makes back return
                // to the stopwatch.
                fragmentTransaction.replace(R.id.container, zenFragment);
                fragmentTransaction.addToBackStack("ZEN");
                fragmentTransaction.commit();
            }
        });

        clearButton.setOnClickListener(new ClearClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(13, 1f, 1f);
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The task is given this listener, whose fragment field leads back to the
                // stopwatch.
                ClearStopwatchTask clearAction = new ClearStopwatchTask(this);

                final LayoutInflater inflater = LayoutInflater.from(activity);
                @SuppressLint("InflateParams") final View dialogCustomView = inflater.inflate(R.layout.alert_clear_data, null, false);
                builder.setView(dialogCustomView);
                final AlertDialog alertDialog = builder.create();
                final ImageButton buttonClearCancel = dialogCustomView.findViewById(R.id.clear_cancel);
                final Button buttonClearConfirm = dialogCustomView.findViewById(R.id.clear_btn);
                final Button buttonCancel = dialogCustomView.findViewById(R.id.cancel_btn);
                // Both cancel buttons only dismiss. The confirm button gets the dialog together
                // with clearAction.
                alertDialog.show();
                buttonClearCancel.setOnClickListener(new DialogDismissListener(alertDialog));
                buttonCancel.setOnClickListener(new DismissClickListener(alertDialog));
                buttonClearConfirm.setOnClickListener(new DismissThenRunClickListener(alertDialog, clearAction));
            }
        });
    }

    /*
    Metoda Runnable pracująca jako stoper aby odmierzać czas i wyświetlać go w odpowiednim formacie
    */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: with accumulatedTime 8,000 and a start 2,500 ms ago, totalTime is 10,500.
            // That gives seconds 10, minutes 0 and milliseconds 500, shown as "00:10:500". Minutes
            // have no cap, so 100 minutes shows as "100".
            lapTime = SystemClock.uptimeMillis() - startTime;
            totalTime = accumulatedTime + lapTime;
            seconds = (int) (totalTime / 1000);
            minutes = seconds / 60;
            seconds = seconds % 60;
            milliseconds = (int) (totalTime % 1000);
            String timer = "" + String.format("%02d", minutes);
            timer += ":" + String.format("%02d", seconds);
            timer += ":" + String.format("%03d", milliseconds);
            timerText.setText(timer);
            // Reposting with no delay redraws as often as the looper allows. Only removeCallbacks
            // ends this loop.
            handler.postDelayed(this, 0);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the stopwatch for good stops the ticks, which would go on holding the fragment.
        handler.removeCallbacks(timerRunnable);
    }

    // The clear button's listener; ClearStopwatchTask reaches the fragment through it.
    public abstract class ClearClickListener implements View.OnClickListener {
        /**
         * The enclosing fragment, exposed so code holding only the listener can reach it.
         */
        public final StopwatchFragment fragment = StopwatchFragment.this;
    }
}
