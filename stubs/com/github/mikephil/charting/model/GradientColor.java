// Stand-in for the chart library's GradientColor.
package com.github.mikephil.charting.model;

public class GradientColor {
    public GradientColor(int startColor, int endColor) {
    }
}
