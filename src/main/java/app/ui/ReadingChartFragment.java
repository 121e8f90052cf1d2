/*
 * Draws a combined bar and line chart from every row of the stopwatch table. The x labels come
 * from stopwatch_content4. Line one is time_reading in seconds, line two is 60000 divided by the
 * same time_reading, and the bars come from pages. Each column is read with its own full-table
 * query, so entry i in every dataset and label i come from row i in query order. Three buttons
 * each show or hide one dataset and redraw the chart, and they use activity (set in onCreateView)
 * to play a click sound.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;
import com.github.mikephil.charting.charts.CombinedChart;

import java.util.ArrayList;

public class ReadingChartFragment extends Fragment{

    public CombinedChart chart;
    public ImageButton chartButton1;
    public ImageButton chartButton2;
    public ImageButton chartButton3;
    public YAxis leftAxis;
    public XAxis xAxis;
    public ArrayList lineEntries1, lineEntries2, barEntries;
    public LineDataSet lineDataSet1, lineDataSet2;
    public BarDataSet barDataSet;
    public LineData lineData, secondLineData;
    public BarData barData;
    public ArrayList<String> labels;
    public ArrayList<Integer> readingTimes, readingIntervals, pageCounts;
    public ActMain activity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        chart = view.findViewById(R.id.lineChart);
        chartButton1 = view.findViewById(R.id.buttonChart1);
        chartButton2 = view.findViewById(R.id.buttonChart2);
        chartButton3 = view.findViewById(R.id.buttonChart3);

        // set draw order ->
        chart.setDrawOrder(new CombinedChart.DrawOrder[] { CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE });

        // Bars draw first and lines on top of them, per the draw order set above. The CombinedData
        // receives one LineData and one BarData below.
        CombinedData combinedData = new CombinedData();

        // x axis labels
        ArrayList<String> labelList = new ArrayList<>();
        SQLiteDatabase labelDb = Ninja.gameData.database;
        // Every row's stopwatch_content4 value becomes a label. IndexAxisValueFormatter later
        // shows label i at x value i. If any step throws, the list becomes null.
        Cursor labelCursor = labelDb.rawQuery("SELECT * FROM stopwatch", null);
        try {
            labelCursor.moveToFirst();
            while (!labelCursor.isAfterLast()) {
                labelList.add(labelCursor.getString(labelCursor.getColumnIndex("stopwatch_content4")));
                labelCursor.moveToNext();
            }
            labelCursor.close();
        } catch (Exception e) {
            labelList = null;
        }
        labels = labelList;
        xAxis = chart.getXAxis();
        xAxis.setAxisLineColor(Color.parseColor("#ffba23"));
        xAxis.setTextColor(Color.parseColor("#ffba23"));
        xAxis.setAxisLineWidth(Utils.convertDpToPixel(2));
        // Granularity 1 keeps axis steps on whole indices, so each step lines up with one label.
        // The 0.5 space on each side pads half a slot, so the first and last bars are not cut in
        // half.
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularityEnabled(true);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.setLabelCount(2);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // Labels are slanted so long text fits under narrow slots.
        xAxis.setLabelRotationAngle(-45);

        // left axis
        leftAxis = chart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.parseColor("#ffba23"));
        leftAxis.setTextColor(Color.parseColor("#ffba23"));
        leftAxis.setAxisLineWidth(Utils.convertDpToPixel(2));

        // Line Data
        lineData = new LineData();

        lineEntries1 = new ArrayList<>();
        // Milliseconds become seconds: a time_reading of 45000 plots as 45.0. The round trip
        // through String and parseFloat returns the same float.
        readingTimes = getTimeReadings();
        for(int index = 0; index < readingTimes.size(); index++) {
            // index = position of value or object in ArrayList
            lineEntries1.add(new Entry(index, Float.parseFloat(String.valueOf((float) ((float) readingTimes.get(index) / 1000.0)))));
        }

        lineDataSet1 = new LineDataSet(lineEntries1, "Line 1 DataSet");
        lineDataSet1.setColor(Color.parseColor("#e54127"));
        lineDataSet1.setCircleColor(Color.parseColor("#db3720"));
        lineDataSet1.setCircleRadius(3.5f);
        lineDataSet1.setValueTextColor(Color.parseColor("#ff6440"));
        lineDataSet1.setValueTextSize(10);
        lineDataSet1.setLineWidth(3);
        lineDataSet1.setDrawValues(true);
        lineDataSet1.setLabel(getString(R.string.reading_per_page));

        lineData.addDataSet(lineDataSet1);

        // Line Data 2
        secondLineData = new LineData();

        lineEntries2 = new ArrayList<>();
        // This is the same time_reading column again, fetched by a second query. Each value plots
        // as 60000 / time_reading in float arithmetic: 30000 gives 2.0, and 0 gives Infinity
        // rather than throwing.
        readingIntervals = getTimeReadings();
        for(int index = 0; index < readingIntervals.size(); index++) {
            // index = position of value or object in ArrayList
            lineEntries2.add(new Entry(index, Float.parseFloat(String.valueOf((float) 60000 / readingIntervals.get(index)))));
        }

        lineDataSet2 = new LineDataSet(lineEntries2, "Line 2 DataSet");
        lineDataSet2.setColor(Color.parseColor("#95ccff"));
        lineDataSet2.setCircleColor(Color.parseColor("#b0e6ff"));
        lineDataSet2.setCircleRadius(3.5f);
        lineDataSet2.setLineWidth(3);
        lineDataSet2.setValueTextColor(Color.parseColor("#40e8ff"));
        lineDataSet2.setValueTextSize(10);
        lineDataSet2.setLabel(getString(R.string.pages_read_10));
        // Draws the second line as a smoothed horizontal curve instead of straight segments.
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        secondLineData.addDataSet(lineDataSet2);
        // The second dataset is moved into lineData so both lines live in the one LineData the
        // combined chart accepts. secondLineData only serves to hold it on the way.
        lineData.addDataSet(secondLineData.getDataSetByIndex(0));

        // setData(LineData) here and setData(BarData) below fill separate slots of CombinedData,
        // so the second call does not replace the lines.
        combinedData.setData(lineData);
        combinedData.notifyDataChanged();

        // Bar data
        barData = new BarData();

        barEntries = new ArrayList<>();
        ArrayList<Integer> pages;
        // The third full-table query reads pages for the bar heights, one bar per row at the same
        // index as the lines.
        Cursor pagesCursor = Ninja.gameData.database.rawQuery("SELECT * FROM stopwatch", null);
        try {
            pages = new ArrayList<Integer>();
            pagesCursor.moveToFirst();

            while (pagesCursor.isAfterLast() == false) {
                int pageCount = pagesCursor.getInt(pagesCursor.getColumnIndex("pages"));
                pages.add(pageCount);
                pagesCursor.moveToNext();
            }
            pagesCursor.close();
        } catch (Exception e) {
            pages = null;
        }
        pageCounts = pages;
        for(int index = 0; index < pageCounts.size(); index++) {
            // index = position of value or object in ArrayList
            barEntries.add(new BarEntry(index, Float.parseFloat(String.valueOf(pageCounts.get(index)))));
        }

        barDataSet = new BarDataSet(barEntries, "Bar DataSet");
        int barColor = Color.parseColor("#69ff47");
        // This replaces the data set's colour list with one green entry, so every bar gets the
        // same base colour.
        if (barDataSet.getColors() == null) {
            barDataSet.setColors(new ArrayList<>());
        }
        barDataSet.getColors().clear();
        barDataSet.getColors().add(barColor);
        barDataSet.setGradientColor(Color.parseColor("#298C35"), Color.parseColor("#C4ED78"));
        barDataSet.setValueTextColor(Color.parseColor("#8be05f"));
        barDataSet.setValueTextSize(10);
        barDataSet.setHighLightColor(Color.parseColor("#e0ff8d"));
        // The highlight alpha is on a 0 to 255 scale, so 50 makes a faint tint over the tapped
        // bar.
        barDataSet.setHighLightAlpha(50);

        barData.addDataSet(barDataSet);
        barDataSet.setLabel(getString(R.string.total_pages_read));
        combinedData.setData(barData);
        combinedData.notifyDataChanged();

        chart.setData(combinedData);
        chart.invalidate();

        // An empty text hides the chart's default description label.
        chart.getDescription().setText("");
        chart.getLegend().setTextColor(Color.parseColor("#ffea68"));
        chart.getLegend().setWordWrapEnabled(true);
        chart.getDescription().setTextColor(Color.parseColor("#ffe524"));

        /* SET BUTTONS */
        chartButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1.0f, 1.0f);

                // Each button flips one dataset's visibility and swaps its icon: ic_addchart while
                // the dataset is hidden, ic_insert_chart_outlined while it is shown. invalidate()
                // redraws with the new state.
                if(lineDataSet1.isVisible()) {
                    lineDataSet1.setVisible(false);
                    chartButton1.setImageResource(R.drawable.ic_addchart);
                }
                else {
                    lineDataSet1.setVisible(true);
                    chartButton1.setImageResource(R.drawable.ic_insert_chart_outlined);
                }
                chart.invalidate();
            }
        });
        chartButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1.0f, 1.0f);

                // The same toggle as the first button, for the second line.
                if(lineDataSet2.isVisible()) {
                    lineDataSet2.setVisible(false);
                    chartButton2.setImageResource(R.drawable.ic_addchart);
                }
                else {
                    lineDataSet2.setVisible(true);
                    chartButton2.setImageResource(R.drawable.ic_insert_chart_outlined);
                }
                chart.invalidate();
            }
        });
        chartButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1.0f, 1.0f);

                // The same toggle, for the bars.
                if(barDataSet.isVisible()) {
                    barDataSet.setVisible(false);
                    chartButton3.setImageResource(R.drawable.ic_addchart);
                }
                else {
                    barDataSet.setVisible(true);
                    chartButton3.setImageResource(R.drawable.ic_insert_chart_outlined);
                }
                chart.invalidate();
            }
        });
    }

    /**
     * Each call opens its own cursor over the whole stopwatch table and returns time_reading for
     * each row in order. It returns null if any step throws, and an empty list when the table has
     * no rows.
     */
    public final ArrayList<Integer> getTimeReadings() {
        ArrayList<Integer> timeReadings;

        SQLiteDatabase db = Ninja.gameData.database;
        Cursor cursor = db.rawQuery("SELECT * FROM stopwatch", null);

        try {
            timeReadings = new ArrayList<Integer>();
            cursor.moveToFirst();

            while (cursor.isAfterLast() == false) {
                int timeReading = cursor.getInt(cursor.getColumnIndex("time_reading"));
                timeReadings.add(timeReading);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            timeReadings = null;
        }

        return timeReadings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before onViewCreated runs, so the click handlers can read soundEnabled and sfxPlayer
        // from it.
        activity = (ActMain)getActivity();
        return inflater.inflate(R.layout.line_chart_graph, container, false);
    }
}
