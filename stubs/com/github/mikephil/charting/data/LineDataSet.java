// Stand-in for the chart library's LineDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineDataSet extends DataSet implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode;

    public LineDataSet(List values, String label) {
        super(values, label);
    }

    /**
     * Empty in this stub; the library's setter stores the colour used to draw the line.
     */
    public void setColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setLineWidth(float width) {
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }
}
