// Stand-in for the chart library's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private float mLabelRotationAngle;

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }
}
