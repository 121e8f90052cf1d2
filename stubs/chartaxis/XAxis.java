// Stand-in for the chart library's XAxis: holds the settings the chart screen makes.
package chartaxis;

import chartformat.LabelFormatter;

public class XAxis extends AxisBase {
    public float granularity;
    public boolean granularityEnabled;
    public boolean drawGridLines = true;
    public float spaceMin;
    public float spaceMax;
    public int labelCount;
    public LabelFormatter valueFormatter;
    public float labelRotationAngle;
}
