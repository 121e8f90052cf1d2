// Stand-in for the chart library's Entry: one point.
package chartdata;

public class LineEntry {
    public final float y;

    public LineEntry(float x, float y) {
        this.y = y;
    }
}
