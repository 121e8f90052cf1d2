// Stand-in for the chart library's Legend.
package chartaxis;

public class Legend {
    public int textColor;
    public boolean wordWrapEnabled;
}
