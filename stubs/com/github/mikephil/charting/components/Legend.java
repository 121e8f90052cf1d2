// Stand-in for the chart library's Legend.
package com.github.mikephil.charting.components;

public class Legend {
    public int textColor;
    public boolean wordWrapEnabled;
}
