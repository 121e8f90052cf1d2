// Stand-in for the chart library's DataSet with its base BaseDataSet: entries, label and how values show; visible by default.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet {
    public final List entries;
    public String label;
    public boolean visible = true;
    public boolean drawValues = true;

    public DataSet(List entries, String label) {
        this.entries = entries;
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }
}
