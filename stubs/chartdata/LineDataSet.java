// Stand-in for the chart library's LineDataSet.
package chartdata;

import java.util.List;

import chartsets.ILineDataSet;

public class LineDataSet extends DataSet implements ILineDataSet {
    public int mode;

    public LineDataSet(List entries, String label) {
        super(entries, label);
    }

    public void setLineColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setLineWidth(float width) {
    }
}
