// Stand-in for the chart library's CombinedData: the lines and bars of one chart.
package com.github.mikephil.charting.data;

public class CombinedData {
    public LineData lineData;
    public BarData barData;

    /** Nothing to recompute without a renderer. */
    public void notifyDataChanged() {
    }
}
