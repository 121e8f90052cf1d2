// Stand-in for the chart library's GradientColor.
package chartmodel;

public class GradientColor {
    public GradientColor(int startColor, int endColor) {
    }
}
