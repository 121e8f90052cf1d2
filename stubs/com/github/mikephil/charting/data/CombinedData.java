// Stand-in for the chart library's CombinedData: the lines and bars of one chart.
package com.github.mikephil.charting.data;

public class CombinedData {
    private LineData mLineData;
    private BarData mBarData;

    public void setData(LineData data) {
        mLineData = data;
    }

    public void setData(BarData data) {
        mBarData = data;
    }

    /** Nothing to recompute without a renderer. */
    public void notifyDataChanged() {
    }
}
