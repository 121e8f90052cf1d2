// Stand-in for the chart library's DataSet with its base BaseDataSet: entries, label and how values show; visible by default.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet {
    private final List mValues;
    private String mLabel;
    private boolean mVisible = true;
    private boolean mDrawValues = true;

    public DataSet(List values, String label) {
        // The label argument is dropped, while the library keeps it as the set's label.
        this.mValues = values;
    }

    public List getValues() {
        return mValues;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }
}
