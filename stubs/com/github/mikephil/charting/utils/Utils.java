// Stand-in for the chart library's Utils: dp to pixels.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    public static float convertDpToPixel(float dp) {
        // The library returns dp unchanged until Utils.init has run; this stub always scales by
        // the system density.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
