// Stand-in for the chart library's LineDataSet.
package chartdata;

import java.util.List;

import chartsets.ILineDataSet;

public class LineDataSet extends DataSet implements ILineDataSet {
    public int lineColor;
    public int circleColor;
    public float circleRadius;
    public float lineWidth;
    public int mode;

    public LineDataSet(List entries, String label) {
        super(entries, label);
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }
}
