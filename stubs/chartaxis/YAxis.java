// Stand-in for the chart library's YAxis.
package chartaxis;

public class YAxis extends AxisBase {
}
