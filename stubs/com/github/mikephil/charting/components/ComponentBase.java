// Stand-in for the chart library's ComponentBase: what axes, legend and description share; enabled by default.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean mEnabled = true;
    private int mTextColor;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
