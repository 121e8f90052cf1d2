// Stand-in for the chart library's YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
