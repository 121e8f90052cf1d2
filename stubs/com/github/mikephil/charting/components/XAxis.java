// Stand-in for the chart library's XAxis: holds the settings the chart screen makes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {
    public float granularity;
    public boolean granularityEnabled;
    public boolean drawGridLines = true;
    public float spaceMin;
    public float spaceMax;
    public int labelCount;
    public IndexAxisValueFormatter valueFormatter;
    public float labelRotationAngle;
}
