// Stand-in for the chart library's axis base: the axis fields both axes share.
package com.github.mikephil.charting.components;

public class AxisBase {
    public int axisLineColor;
    public int textColor;
    public float axisLineWidth;
    public boolean enabled = true;
}
