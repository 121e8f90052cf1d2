// Stand-in for the chart library's LineDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineDataSet extends DataSet implements ILineDataSet {
    public int mode;

    public LineDataSet(List entries, String label) {
        super(entries, label);
    }

    public void setLineColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setLineWidth(float width) {
    }
}
