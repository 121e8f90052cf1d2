// Stand-in for the chart library's axis base: the axis settings the chart screen makes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    private int mAxisLineColor;
    private float mAxisLineWidth;
    private float mGranularity;
    private boolean mGranularityEnabled;
    private boolean mDrawGridLines = true;
    private float mSpaceMin;
    private float mSpaceMax;
    private int mLabelCount;
    private ValueFormatter mAxisValueFormatter;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setGranularity(float granularity) {
        // Granularity stays disabled here, while the library's setter also enables it.
        mGranularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    public void setLabelCount(int count) {
        // The count is stored unclamped, while the library keeps it between 2 and 25.
        mLabelCount = count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }
}
