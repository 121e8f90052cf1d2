// Stand-in for the chart library's LineData: the line sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData {
    public final ArrayList<ILineDataSet> dataSets = new ArrayList<>();

    public void addDataSet(ILineDataSet set) {
        dataSets.add(set);
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
