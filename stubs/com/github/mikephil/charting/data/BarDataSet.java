// Stand-in for the chart library's BarDataSet.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.model.GradientColor;

public class BarDataSet extends DataSet {
    public List<Integer> colors = new ArrayList<>();
    public GradientColor gradientColor;
    public int highlightColor;
    public int highlightAlpha;

    public BarDataSet(List entries, String label) {
        super(entries, label);
    }
}
