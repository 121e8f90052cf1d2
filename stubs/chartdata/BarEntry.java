// Stand-in for the chart library's BarEntry: one bar.
package chartdata;

public class BarEntry extends LineEntry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
