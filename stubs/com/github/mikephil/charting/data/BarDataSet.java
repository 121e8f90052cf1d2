// Stand-in for the chart library's BarDataSet.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.model.GradientColor;

public class BarDataSet extends DataSet {
    /**
     * The list starts empty, while the library's data set starts with one default color.
     */
    private List<Integer> mColors = new ArrayList<>();
    private GradientColor mGradientColor;
    private int mHighLightColor;
    private int mHighLightAlpha;

    public BarDataSet(List values, String label) {
        super(values, label);
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradientColor = new GradientColor(startColor, endColor);
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }
}
