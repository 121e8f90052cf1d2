// Stand-in for the chart library's Description.
package chartaxis;

public class Description {
    public String text;
    public int textColor;
}
