// Stand-in for the chart library's LineData: the line sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData {
    private final ArrayList<ILineDataSet> mDataSets = new ArrayList<>();

    public void addDataSet(ILineDataSet set) {
        mDataSets.add(set);
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }
}
