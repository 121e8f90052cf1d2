// Stand-in for the chart library's Utils: dp to pixels.
package chartutils;

import android.content.res.Resources;

public class ChartUtils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
