// Stand-in for the chart library's BarData.
package com.github.mikephil.charting.data;

public class BarData {
    /**
     * The set is dropped, while the library's BarData keeps it.
     */
    public void addDataSet(BarDataSet set) {
    }
}
